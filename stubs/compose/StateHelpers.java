// Stands in for R8-merged statics: rememberSaved = androidx.compose.runtime.saveable.rememberSaveable (R8 dropped
// the key argument; mask bit 2 defaults it), coachIcon = Icons.AutoMirrored.Filled.Chat.
package compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ChatKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class StateHelpers {
    public static Object rememberSaved(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed, int dflt) {
        Saver<Object, Object> typedSaver = saver;
        Function0<Object> typedInit = init;
        // The key is always null here, unlike the library's rememberSaveable, which lets a caller
        // pass its own key.
        return RememberSaveableKt.rememberSaveable(inputs, typedSaver, null, typedInit, composer, changed, dflt);
    }

    public static ImageVector coachIcon() {
        return ChatKt.getChat(Icons.AutoMirrored.Filled.INSTANCE);
    }
}
