package app.dose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.calc.CalcResult
import app.format.formatCc
import app.ui.formatMg

/** Input state of the reconstitution calculator: vial strength, added water and syringe draw. */
class DoseCalculatorState(vialMg: String, water: String, draw: String) {
    val vialMgText: MutableState<String> = mutableStateOf(vialMg)
    val waterText: MutableState<String> = mutableStateOf(water)
    val drawText: MutableState<String> = mutableStateOf(draw)
    var ladder: List<Double> = emptyList()
    var medName: String = ""

    /**
     * Any field that is blank, non-numeric, zero or negative gives a null dose with no message.
     * The draw-versus-water check runs before the 100-cc limit.
     */
    fun result(): CalcResult {
        val vial = vialMgOrNull()
        val waterCc = waterOrNull()
        val draw = drawText.value.toDoubleOrNull()?.takeIf { it > 0.0 }
        if (vial == null || waterCc == null || draw == null) {
            return CalcResult(null)
        }
        if (draw > waterCc) {
            return CalcResult(
                null,
                "You can't draw ${formatCc(draw)} cc from a vial that only has ${formatCc(waterCc)} cc in it."
            )
        }
        if (draw > 100.0) {
            return CalcResult(null, "${formatCc(draw)} cc is more than a 100-cc syringe holds.")
        }
        // Dose in mg, rounded to three decimals.
        val doseMg = Math.round(draw * vial / waterCc * 1000) / 1000.0
        // With a ladder of 2.5–10, doses under 1.25 or over 15 warn. An empty ladder never warns.
        val warning = if (ladder.isNotEmpty() && (doseMg < ladder.min() * 0.5 || doseMg > ladder.max() * 1.5)) {
            val name = if (medName.isBlank()) "dose" else medName
            "${formatMg(doseMg)} is outside the usual $name range (${formatMg(ladder.min())}\u2013${formatMg(ladder.max())}). Double-check the three numbers."
        } else {
            null
        }
        return CalcResult(doseMg, warning = warning)
    }

    fun vialMgOrNull(): Double? = vialMgText.value.toDoubleOrNull()?.takeIf { it > 0.0 }

    fun waterOrNull(): Double? = waterText.value.toDoubleOrNull()?.takeIf { it > 0.0 }

    /**
     * Example: 2 cc gives 0.02.
     */
    fun waterHundredths(): Double? = waterOrNull()?.let { it / 100.0 }

    /**
     * Mg on hand: [vials] full vials (blank counts as 1) less the [usedCc] drawn from the open one
     * (blank counts as 0), never below 0. The vial strength and water must be set.
     */
    fun mgOnHand(vials: String, usedCc: String): Double {
        val vialMg = vialMgValue()!!
        val concentration = vialMg / waterFraction()!!
        val remaining = vialMg * (vials.toIntOrNull() ?: 1) - concentration / 100.0 * (usedCc.toDoubleOrNull() ?: 0.0)
        return if (remaining < 0.0) 0.0 else remaining
    }

    // The same fields and readings under the names the calculator's callers use.
    val vialMgState get() = vialMgText
    val waterState get() = waterText
    val drawState get() = drawText
    val vialStrength get() = vialMgText
    val bacWater get() = waterText
    val drawnPerDose get() = drawText

    /** Dose shortcuts and their unit, set by vialInputs on every composition. */
    var doseOptions: List<Double> = emptyList()
    var doseUnit: String = ""

    fun vialMgValue(): Double? = vialMgOrNull()
    fun waterValue(): Double? = waterOrNull()
    fun bacWaterCcOrNull(): Double? = waterOrNull()

    /** Water in mL (100 syringe cc = 1 mL). */
    fun waterFraction(): Double? = waterHundredths()
    fun computeDose(): CalcResult = result()
    fun selection(): CalcResult = result()
    fun summary(): CalcResult = result()
}
