package app.dose

/** Writes the entered text into the calculator field chosen by [kind]. */
class StateSetterAction(val state: DoseCalculator, val kind: Int) : (String) -> Unit {
  override fun invoke(it: String) {
    // Kind 0 sets the vial mg, 1 the water, and any other value the draw field.
    when (kind) {
      0 -> state.vialMgState.value = it
      1 -> state.waterState.value = it
      else -> state.drawState.value = it
    }
  }
}
