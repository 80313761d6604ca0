package wizard

import androidx.compose.runtime.MutableState
import medication.Medication

/** Picking a medication in the plan form: its key, first brand and usual frequency go into the form. */
open class TypeSelectionAction(
    private val key: MutableState<Any?>, private val brand: MutableState<Any?>,
    private val frequency: MutableState<Any?>, private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val med = p as Medication
        key.value = med.key
        brand.value = med.brands.firstOrNull() ?: ""
        frequency.value = med.defaultFrequencyDays.toString()
        return Unit
    }
}
