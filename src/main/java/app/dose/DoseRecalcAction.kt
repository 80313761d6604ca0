package app.dose

/**
 * Sets the amount to draw for the picked [amount] (cc = water × amount ÷ vial mg). Does nothing
 * until both the vial mg and the water are entered.
 */
class DoseRecalcAction(val state: DoseCalculator, val amount: Double) : () -> Unit {
  override fun invoke() {
    val mg = state.vialMgValue() ?: return
    val water = state.waterValue() ?: return
    // Example: 2 cc water, 2.5 mg amount and a 10 mg vial give 2 × 2.5 ÷ 10 = 0.5 cc.
    val cc = DoseInputs.roundToThousandths(water * amount / mg)
    state.drawState.value = DoseInputs.formatDose(cc)
  }
}
