/*
 * Lets callers that hold an explicit Composer run two dose-form composables. Each method wraps the
 * call in a composable lambda, casts it to a (Composer, Int) function and invokes it with the
 * caller's composer and change flags.
 */
package dosing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.dose.DoseCalculator
import app.dose.everyDaysField
import app.dose.vialInputs

/** The plan form's vial calculator and frequency chips, with the composer passed by hand. */
@Suppress("UNCHECKED_CAST")
object DosingControls {
    @JvmStatic
    fun VialDosePicker(state: DoseCalculator, doses: List<*>, unit: String?, composer: Composer, changed: Int) {
        // A null unit is passed as the empty string, and the list is cast to List<Double> without
        // checking its elements.
        val picker: @Composable () -> Unit = { vialInputs(state, doses as List<Double>, unit ?: "") }
        (picker as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @JvmStatic
    fun EnumChipSpinner(days: String?, onChange: Function1<String, Any?>, composer: Composer, changed: Int) {
        // A null day count becomes the empty string; each change is handed to onChange and its
        // return value is discarded.
        val chips: @Composable () -> Unit = { everyDaysField(days ?: "") { onChange(it) } }
        (chips as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
