/*
 * Gathers top-level dose helpers into one object so callers reach them as DoseInputs members; each
 * member only forwards.
 */
package app.dose

import androidx.compose.runtime.Composable

/** The DoseInputs.kt helpers under the object-style names their callers use. */
object DoseInputs {
    val dayIntervalOptions: List<Pair<Int, String>> get() = app.dose.dayIntervalOptions

    fun formatDose(mg: Double): String = app.dose.formatDose(mg)

    fun roundToThousandths(mg: Double): Double = app.dose.roundToThousandths(mg)

    /**
     * A null doseUnit becomes an empty string before it reaches vialInputs.
     */
    @Composable
    fun VialDoseCalculator(state: DoseCalculator, doseOptions: List<Double>, doseUnit: String?) =
        vialInputs(state, doseOptions, doseUnit ?: "")

    @Composable
    fun MedicationField(days: String, onChange: (String) -> Unit) = everyDaysField(days, onChange)
}
