package app.reminders2

import L.*

import android.content.Context
import app.dose.DoseCalculator
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.Phase
import com.valtafen.glpjourney.data.PlanActions
import java.util.Calendar
import androidx.compose.runtime.MutableState as a0_2
import L.f0_2

class SavePlanAction(
    val vialInfo: DoseCalculator,
    val plan: MedicationPlan,
    val context: Context,
    val timeSource: f0_2,
    val unitState: a0_2<String>,
    val doseText: a0_2<String>,
    val medicationKeyState: a0_2<String>,
    val noteText: a0_2<String>,
    val mgOnHandText: a0_2<String>,
    val frequencyText: a0_2<String>,
    val stockText: a0_2<String>,
    val reorderText: a0_2<String>,
    val reminderTimesText: a0_2<String>,
    val phaseState: a0_2<Phase>,
    val messageState: a0_2<String>,
) : () -> Unit {
    override fun invoke() {
        // Hour and minute are read from timeSource.g() in the default time zone, and that same
        // instant is saved as startDateMillis.
        val cal = Calendar.getInstance().apply { timeInMillis = timeSource.g() }
        val usingVial = unitState.value == "vial"
        // Blank or unparsable dose text gives null, so the saved dose falls back to plan.doseMg.
        val enteredDose = if (usingVial) vialInfo.computeDose().doseMg else doseText.value.toDoubleOrNull()
        val doseMg = enteredDose ?: plan.doseMg
        // Frequency below 1 becomes 1, and unparsable frequency keeps the old value. Blank stock
        // text, or blank mg on hand in vial mode, saves null, while blank reorder text keeps
        // plan.reorderAtDoses. Reminder times "8, 20.5, x" become [8.0, 20.5].
        val saved =
            plan.copy(
                medicationKey = medicationKeyState.value,
                note = noteText.value.trim(),
                doseMg = doseMg,
                frequencyDays = frequencyText.value.toIntOrNull()?.coerceAtLeast(1) ?: plan.frequencyDays,
                injectionHour = cal.get(Calendar.HOUR_OF_DAY),
                injectionMinute = cal.get(Calendar.MINUTE),
                doseUnit = unitState.value,
                vialMg = if (usingVial) vialInfo.vialMgValue() else plan.vialMg,
                vialMl = if (usingVial) vialInfo.waterFraction() else plan.vialMl,
                mgOnHand = if (usingVial) mgOnHandText.value.toDoubleOrNull() else plan.mgOnHand,
                startDateMillis = timeSource.g(),
                // The current dose keeps its start date unless the dose or the medication changed.
                currentDoseSince =
                    if (kotlin.math.abs(doseMg - plan.doseMg) > 1e-6 ||
                        medicationKeyState.value != plan.medicationKey
                    ) {
                        // This stamp uses the system clock rather than timeSource, so it can
                        // differ from startDateMillis. The 1e-6 tolerance treats 2.5 and 2.5000001
                        // as the same dose.
                        System.currentTimeMillis()
                    } else {
                        plan.currentDoseSince
                    },
                pillsInStock = stockText.value.toIntOrNull(),
                reorderAtDoses = reorderText.value.toIntOrNull() ?: plan.reorderAtDoses,
                reminderTimes = reminderTimesText.value.split(',').mapNotNull { it.trim().toDoubleOrNull() },
                phase = phaseState.value,
            )
        messageState.value = "Plan saved \u2014 ${PlanActions.savePlan(context, saved)}."
    }
}
