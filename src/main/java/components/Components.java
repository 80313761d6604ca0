/*
 * Gives Java callers static entry points to composable form widgets, passing the Composer and
 * change flags straight through. The changed and defaults ints follow Compose's calling
 * convention, so callers must supply values that match the target function's parameters.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.ChoiceChipsKt;
import app.ui.GapKt;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The form widgets as the setup and settings cards call them, with the composer passed by hand. */
public final class Components {
    private Components() {
    }

    /**
     * The raw List and Function1 types drop ChoiceChips' type parameter, so nothing checks that
     * items, selected and both callbacks share one element type.
     */
    public static void optionPicker(List items, Object selected, Function1 label, Function1 onSelect,
                                    Composer composer, int changed) {
        ChoiceChipsKt.ChoiceChips(items, selected, label, onSelect, composer, changed);
    }

    public static void verticalGap(int height, Composer composer, int changed) {
        GapKt.Gap(height, composer, changed);
    }

    /**
     * defaults is the bitmask of parameters left at their Kotlin defaults, such as modifier,
     * suffix and decimal.
     */
    public static void numberField(String label, String value, Function1 onValueChange, Modifier modifier, String suffix,
                                   boolean decimal, Composer composer, int changed, int defaults) {
        FormControls.NumberField(label, value, onValueChange, modifier, suffix, decimal, composer, changed, defaults);
    }
}
