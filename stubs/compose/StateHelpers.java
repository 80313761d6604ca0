// Stands in for the material-icons getters under an R8-merged name: coachIcon() = Icons.AutoMirrored.Filled.Chat.
package compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ChatKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class StateHelpers {
    private StateHelpers() {
    }

    public static ImageVector coachIcon() {
        return ChatKt.getChat(Icons.AutoMirrored.Filled.INSTANCE);
    }
}
