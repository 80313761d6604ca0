/*
 * Turns the editable form states into an updated MedicationPlan when invoked as a () -> Unit,
 * saves it with PlanActions.savePlan and writes a status line to messageState. Every state is read
 * at call time, and the class itself holds no other state. Unparsable text usually falls back to
 * the existing plan's value, but some fields become null instead. In vial mode the dose and vial
 * values come from DoseCalculator rather than the typed text.
 */
package app.reminders2

import android.content.Context
import app.dose.DoseCalculator
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.Phase
import com.valtafen.glpjourney.data.PlanActions
import java.util.Calendar
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState

class SavePlanAction(
    val vialInfo: DoseCalculator,
    val plan: MedicationPlan,
    val context: Context,
    val timeSource: MutableLongState,
    val unitState: MutableState<String>,
    val doseText: MutableState<String>,
    val medicationKeyState: MutableState<String>,
    val noteText: MutableState<String>,
    val mgOnHandText: MutableState<String>,
    val frequencyText: MutableState<String>,
    val stockText: MutableState<String>,
    val reorderText: MutableState<String>,
    val reminderTimesText: MutableState<String>,
    val phaseState: MutableState<Phase>,
    val messageState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Hour and minute are read from timeSource.longValue in the default time zone, and that same
        // instant is saved as startDateMillis.
        val cal = Calendar.getInstance().apply { timeInMillis = timeSource.longValue }
        // The match is exact and case-sensitive, so "Vial" counts as not using a vial.
        val usingVial = unitState.value == "vial"
        // In vial mode the typed dose is ignored. Otherwise text such as "abc" or "" parses to
        // null, and the next line then keeps plan.doseMg.
        val enteredDose = if (usingVial) vialInfo.computeDose().doseMg else doseText.value.toDoubleOrNull()
        val doseMg = enteredDose ?: plan.doseMg
        // The fields parse differently: frequency "0" or "-3" becomes 1, while "x" keeps
        // plan.frequencyDays. An unparsable stock count becomes null, whereas an unparsable
        // reorder count keeps the old value. Reminder times "1, 2.5,x," become [1.0, 2.5], and an
        // empty string gives an empty list.
        val saved =
            plan.copy(
                medicationKey = medicationKeyState.value,
                brand = noteText.value.trim(),
                doseMg = doseMg,
                frequencyDays = frequencyText.value.toIntOrNull()?.coerceAtLeast(1) ?: plan.frequencyDays,
                remindHour = cal.get(Calendar.HOUR_OF_DAY),
                remindMinute = cal.get(Calendar.MINUTE),
                doseForm = unitState.value,
                vialMg = if (usingVial) vialInfo.vialMgValue() else plan.vialMg,
                vialMl = if (usingVial) vialInfo.waterFraction() else plan.vialMl,
                mgOnHand = if (usingVial) mgOnHandText.value.toDoubleOrNull() else plan.mgOnHand,
                nextDoseAt = timeSource.longValue,
                // The current dose keeps its start date unless the dose or the medication changed.
                currentDoseSince =
                    if (kotlin.math.abs(doseMg - plan.doseMg) > 1e-6 ||
                        medicationKeyState.value != plan.medicationKey
                    ) {
                        // Doses 0.25 and 0.2500001 differ by 1e-7, so the start date is kept. When
                        // a new start is set, it comes from the system clock, not from timeSource.
                        System.currentTimeMillis()
                    } else {
                        plan.currentDoseSince
                    },
                dosesRemaining = stockText.value.toIntOrNull(),
                reorderAtDoses = reorderText.value.toIntOrNull() ?: plan.reorderAtDoses,
                customLadder = reminderTimesText.value.split(',').mapNotNull { it.trim().toDoubleOrNull() },
                phase = phaseState.value,
            )
        // The text returned by savePlan is placed after the em dash, and the line always ends with
        // a period.
        messageState.value = "Plan saved \u2014 ${PlanActions.savePlan(context, saved)}."
    }
}
