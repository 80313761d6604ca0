package app.reminders2

import androidx.compose.runtime.MutableState
import app.dose.formatDose
import app.screens.SetLongStateAction
import medication.Medication
import medication.MedicationCatalog
import wizard.TypeSelectionAction

typealias LongStateSetter = SetLongStateAction

/** The plan form's field setters (kinds 8-17): each stores what its control hands in, the dose chip's number (11) as field text. */
@Suppress("UNCHECKED_CAST")
fun StateSetter(state: MutableState<*>, kind: Int): (Any?) -> Unit =
    { (state as MutableState<Any?>).value = if (kind == 11) InputFields.format(it as Double) else it }

/** Inputs shared by the setup and plan forms: the medication choices, and a dose as field text. */
object InputFields {
    val choices: List<Medication> get() = MedicationCatalog.all
    fun format(mg: Double): String = formatDose(mg)
}

/** A switch's two choices (the value setters for checked states read them). */
object ToggleFields {
    val choices: List<Boolean> = listOf(true, false)
}

/**
 * Picking a medication in setup: its key, its first brand, its usual frequency and starting dose
 * go into the form.
 */
class MedicationSelectLambda(
    key: MutableState<Any?>, brand: MutableState<Any?>, frequency: MutableState<Any?>, private val dose: MutableState<Any?>,
) : TypeSelectionAction(key, brand, frequency, 0) {
    override fun invoke(p: Any?): Any? {
        super.invoke(p)
        (p as Medication).ladder.firstOrNull()?.let { dose.value = formatDose(it) }
        return Unit
    }
}

/** A tracking switch of the setup wizard (0 calories & protein, 1 exercise & steps): stores the choice. */
class SectionCheckedChange(private val state: MutableState<Any?>, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        state.value = checked
    }
}
