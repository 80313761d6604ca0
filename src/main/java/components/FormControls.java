/*
 * Gives Java call sites static entry points onto the shared Compose widgets. Each method forwards
 * its arguments, along with the caller's composer and its change and default flags, to the
 * matching Kotlin function. The number and date-time fields first replace a null text value or
 * modifier, so the Kotlin side always receives non-null arguments.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.ChoiceChipsKt;
import app.ui.DateTimeFieldKt;
import app.ui.GapKt;
import app.ui.NumberFieldKt;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The form widgets as the plan form calls them, with the composer passed by hand. */
public final class FormControls {
    private FormControls() {
    }

    public static void StringPickerSpinner(List items, Object selected, Function1 label, Function1 onSelect,
                                           Composer composer, int changed) {
        ChoiceChipsKt.ChoiceChips(items, selected, label, onSelect, composer, changed);
    }

    public static void InputSpace(int height, Composer composer, int changed) {
        GapKt.Gap(height, composer, changed);
    }

    public static void NumberField(String label, String value, Function1 onValueChange, Modifier modifier, String suffix,
                                   boolean decimal, Composer composer, int changed, int defaults) {
        // A null value becomes the empty string and a null modifier becomes Modifier.Companion.
        // Every other argument, including both int flags, is passed through unchanged.
        NumberFieldKt.NumberField(label, value != null ? value : "", onValueChange,
                modifier != null ? modifier : Modifier.Companion, suffix, decimal, composer, changed, defaults);
    }

    public static void DateTimeField(long millis, Function1 onChange, boolean dateOnly, Modifier modifier,
                                     Composer composer, int changed, int defaults) {
        // The only substitution is Modifier.Companion for a null modifier; millis and dateOnly go
        // through as given.
        DateTimeFieldKt.DateTimeField(millis, onChange, dateOnly, modifier != null ? modifier : Modifier.Companion,
                composer, changed, defaults);
    }
}
