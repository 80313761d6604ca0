/*
 * Handles the setup wizard's forward button as a no-argument function value. Before the last
 * section it only advances the step index. On the last one it parses the form states, updates the
 * profile through Repository, logs a weight if it differs from the latest, saves a rebuilt
 * medication plan and then requests calendar read and write permission, in that order. The
 * secondary constructor casts the wizard's untyped states into the primary's typed parameters by
 * position, so both parameter orders must line up.
 */
package app.reminders2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.dose.DoseCalculator
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.PlanActions
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.WeightLog
import java.util.Calendar
import kotlin.math.abs

/** Advances the setup wizard; on the last step saves profile, weight and plan, then asks for calendar access. */
class SetupNextAction(
    private val stepState: MutableIntState,
    private val appData: AppData,
    private val doseMg: Double?,
    private val vial: DoseCalculator,
    private val context: Context,
    private val plan: MedicationPlan,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>,
    private val targetYearsText: MutableState<String>,
    private val targetMonthsText: MutableState<String>,
    private val weightText: MutableState<String>,
    private val vialMgText: MutableState<String>,
    private val vialMlText: MutableState<String>,
    private val startDateState: MutableState<String>,
    private val endDateState: MutableState<String>,
    private val dateMillisState: MutableLongState,
    private val medicationTypeState: MutableState<String>,
    private val vialMgInputState: MutableState<String>,
    private val vialMlInputState: MutableState<String>,
    private val scheduleTypeState: MutableState<String>,
    private val notesState: MutableState<String>,
    private val intervalDaysText: MutableState<String>,
    private val endTimeState: MutableLongState,
    private val doseCountText: MutableState<String>,
    private val reminderCountText: MutableState<String>,
) : () -> Unit {
    /** As the wizard (SetupContent) builds it, from its untyped states and its launcher. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        stepState: MutableIntState, appData: AppData, doseMg: Double?, vial: DoseCalculator, context: Context,
        plan: MedicationPlan, permissionLauncher: Any, feet: MutableState<Any?>, inches: MutableState<Any?>, weight: MutableState<Any?>, name: MutableState<Any?>,
        goal: MutableState<Any?>, trackCalories: MutableState<Any?>, trackExercise: MutableState<Any?>, firstDose: MutableLongState, delivery: MutableState<Any?>,
        vials: MutableState<Any?>, usedCc: MutableState<Any?>, medicationKey: MutableState<Any?>, brand: MutableState<Any?>, frequency: MutableState<Any?>, currentSince: MutableLongState,
        dosesOnHand: MutableState<Any?>, reorderAt: MutableState<Any?>,
    ) : this(
        stepState, appData, doseMg, vial, context, plan, permissionLauncher as ActivityResultLauncher<Array<String>>,
        feet as MutableState<String>, inches as MutableState<String>, weight as MutableState<String>,
        name as MutableState<String>, goal as MutableState<String>, trackCalories as MutableState<String>,
        trackExercise as MutableState<String>, firstDose, delivery as MutableState<String>, vials as MutableState<String>,
        usedCc as MutableState<String>, medicationKey as MutableState<String>, brand as MutableState<String>,
        frequency as MutableState<String>, currentSince, dosesOnHand as MutableState<String>, reorderAt as MutableState<String>,
    )

    override fun invoke() {
        // sectionTitles.lastIndex marks the final step; each earlier press only increments the
        // index and saves nothing.
        if (stepState.intValue < sectionTitles.lastIndex) {
            stepState.intValue += 1
        } else {
            // Years parse as Int, so blank or fractional input such as "2.5" falls back to 5.
            val years = targetYearsText.value.toIntOrNull() ?: 5
            val months = targetMonthsText.value.toDoubleOrNull() ?: 0.0
            // Total in months, e.g. years "2" and months "6" give 2 * 12 + 6.0 = 30.0.
            val targetMonths = years * 12 + months
            val weight = weightText.value.toDouble()
            Repository.update(ProfileUpdater(targetMonths, weight, vialMgText, vialMlText, startDateState, endDateState))
            // Read from the AppData passed in at construction, not re-read from Repository after
            // the update above.
            val latest = appData.latestWeight
            // Logs only when there is no earlier weight or the change is at least 0.05 lb: with a
            // latest of 200.0, an entry of 200.04 is skipped and 200.1 is logged.
            if (latest == null || !(abs(latest.lb - weight) < 0.05)) {
                Repository.addWeight(
                    WeightLog(
                        at = System.currentTimeMillis(),
                        lb = weight,
                    ),
                )
            }
            // Uses the default time zone, so the reminder hour and minute below are the local
            // clock time of the chosen date.
            val timeCal = Calendar.getInstance().apply { timeInMillis = dateMillisState.longValue }
            // Throws NullPointerException if no dose was computed, before anything about the plan
            // is saved.
            val startDose = doseMg!!
            val isVial = (medicationTypeState.value == "vial")

            // mg on hand is computed only for the vial form; other forms store null.
            val usedMg: Double? = if (isVial) {
                vial.mgOnHand(vialMgInputState.value, vialMlInputState.value)
            } else {
                null
            }

            // Fields not listed keep the old plan's values, and the vial amounts also keep them
            // unless the form is "vial". Non-numeric interval text falls back to 7, and "0"
            // becomes 1.
            val updatedPlan = plan.copy(
                medicationKey = scheduleTypeState.value,
                brand = notesState.value.trim(),
                doseMg = startDose,
                // 7 when blank, at least 1 otherwise
                frequencyDays = intervalDaysText.value.toIntOrNull()?.coerceAtLeast(1) ?: 7,
                nextDoseAt = dateMillisState.longValue,
                currentDoseSince = endTimeState.longValue,
                dosesRemaining = if (isVial) null else doseCountText.value.toIntOrNull(),
                reorderAtDoses = reminderCountText.value.toIntOrNull() ?: 2,
                customLadder = if (scheduleTypeState.value == "custom") {
                    (plan.customLadder + startDose).distinct().sorted()
                } else {
                    // Any schedule other than "custom" clears the ladder; the custom branch adds
                    // the start dose, then removes duplicates and sorts, e.g. 3.0 into [2.5, 5.0]
                    // gives [2.5, 3.0, 5.0].
                    emptyList()
                },
                remindHour = timeCal.get(Calendar.HOUR_OF_DAY),
                remindMinute = timeCal.get(Calendar.MINUTE),
                doseForm = medicationTypeState.value,
                vialMg = if (isVial) vial.vialMgValue() else plan.vialMg,
                vialMl = if (isVial) vial.waterFraction() else plan.vialMl,
                mgOnHand = usedMg,
            )
            // Saved before the permission request, so the plan persists whatever answer the
            // permission dialog gets.
            PlanActions.savePlan(context, updatedPlan)
            permissionLauncher.launch(arrayOf(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR))
        }
    }
}
