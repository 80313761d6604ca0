/*
 * Both setup entry points feed one shared wizard. First run passes the caller's step and gate, and
 * editing keeps its own step and gate, and both pass the same form states down to the wizard body.
 * Wizard registers a calendar-permission launcher and hands it to the wizard body, which it
 * invokes with the current composer. The section cards wrap a composable body so callers can run
 * it with an explicit composer and changed flags. ProfileUpdater maps the stored AppData at the
 * final save, and UiEffect schedules the stored reminders' alarms again. Every MutableState comes
 * from the caller, so an edit made in any step is seen by all the others.
 */
package app.reminders2

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.NumberField
import app.dose.DoseCalculator
import app.format.formatMg
import calendar.CalendarHelper
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.PlanActions
import com.valtafen.glpjourney.data.Repository
import kotlin.math.floor

/** First-run setup: the four-step wizard (SetupContent) over PlanOverviewScreen's form state. */
@Composable
fun SetupContent(
    step: MutableIntState, name: MutableState<String>, feet: MutableState<String>, inches: MutableState<String>,
    weight: MutableState<String>, goal: MutableState<String>, medKey: MutableState<String>, brand: MutableState<String>,
    delivery: MutableState<String>, doseText: MutableState<String>, vial: DoseCalculator, resolvedDose: Double?,
    frequency: MutableState<String>, firstDose: MutableLongState, currentSince: MutableLongState,
    remaining: MutableState<String>, vials: MutableState<String>, usedCc: MutableState<String>, reorder: MutableState<String>,
    trackCalories: MutableState<Boolean>, trackExercise: MutableState<Boolean>,
    appData: AppData, context: Context, plan: MedicationPlan, notifLauncher: ActivityResultLauncher<String>, canNext: Boolean,
) = Wizard(
    false, step, name, feet, inches, weight, goal, medKey, brand, delivery, doseText, vial, resolvedDose, frequency,
    firstDose, currentSince, remaining, vials, usedCc, reorder, trackCalories, trackExercise, appData, context, plan,
    notifLauncher, canNext,
)

/** "Run setup again" with a plan in place: the same wizard in update mode, with its own step. */
@Composable
fun EditContent(
    name: MutableState<String>, feet: MutableState<String>, inches: MutableState<String>,
    weight: MutableState<String>, goal: MutableState<String>, medKey: MutableState<String>, brand: MutableState<String>,
    delivery: MutableState<String>, doseText: MutableState<String>, vial: DoseCalculator, resolvedDose: Double?,
    frequency: MutableState<String>, firstDose: MutableLongState, currentSince: MutableLongState,
    remaining: MutableState<String>, vials: MutableState<String>, usedCc: MutableState<String>, reorder: MutableState<String>,
    trackCalories: MutableState<Boolean>, trackExercise: MutableState<Boolean>,
    appData: AppData, context: Context, plan: MedicationPlan, notifLauncher: ActivityResultLauncher<String>,
) {
    // The edit wizard starts at step 0 and keeps its position across recompositions, but not once
    // it leaves the composition.
    val step = remember { mutableIntStateOf(0) }
    // From step 1 onward, back moves one step back; at step 0 the handler is off, so back falls
    // through to the next handler.
    BackHandler(enabled = step.intValue > 0) { step.intValue -= 1 }
    // The same gate as the first-run wizard's (PlanOverviewScreen).
    val canNext = when (step.intValue) {
        // Step 0 needs a numeric weight and a whole-number feet value; "5.5" feet fails
        // toIntOrNull, and inches and goal are not checked.
        0 -> weight.value.toDoubleOrNull() != null && feet.value.toIntOrNull() != null
        // A null dose counts as 0 and blocks Next; for a vial whose strength is known, the water
        // amount must also parse, while an unknown vial strength passes.
        1 -> brand.value.isNotBlank() && (resolvedDose ?: 0.0) > 0 &&
            (delivery.value == "pen" || vial.vialMgOrNull() == null || vial.waterOrNull() != null)
        // Blank, non-numeric or "0" frequency gives 0 and blocks; steps 3 and later are always
        // allowed.
        2 -> (frequency.value.toIntOrNull() ?: 0) >= 1
        else -> true
    }
    // True selects update mode.
    Wizard(
        true, step, name, feet, inches, weight, goal, medKey, brand, delivery, doseText, vial, resolvedDose, frequency,
        firstDose, currentSince, remaining, vials, usedCc, reorder, trackCalories, trackExercise, appData, context, plan,
        notifLauncher, canNext,
    )
}

/**
 * Shared body of both modes; the casts to MutableState<Any?> are unchecked, so a wrong type only
 * fails where a value is later read as another type.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun Wizard(
    isUpdate: Boolean, step: MutableIntState, name: MutableState<String>, feet: MutableState<String>,
    inches: MutableState<String>, weight: MutableState<String>, goal: MutableState<String>, medKey: MutableState<String>,
    brand: MutableState<String>, delivery: MutableState<String>, doseText: MutableState<String>, vial: DoseCalculator,
    resolvedDose: Double?, frequency: MutableState<String>, firstDose: MutableLongState, currentSince: MutableLongState,
    remaining: MutableState<String>, vials: MutableState<String>, usedCc: MutableState<String>, reorder: MutableState<String>,
    trackCalories: MutableState<Boolean>, trackExercise: MutableState<Boolean>,
    appData: AppData, context: Context, plan: MedicationPlan, notifLauncher: ActivityResultLauncher<String>, canNext: Boolean,
) {
    // The final save asks for calendar access; a grant puts the saved dose schedule into the calendar, and then
    // notifications are asked for. Registered with the activity, as the save replaces the wizard before the answer.
    val registry = LocalActivityResultRegistryOwner.current!!.activityResultRegistry
    // Kept in remember so a single launcher is registered under the "setup.calendar" key across
    // recompositions.
    val calendarLauncher = remember {
        // The result map is ignored; the callback checks the permission itself.
        registry.register("setup.calendar", ActivityResultContracts.RequestMultiplePermissions()) {
            // Reads the repository's plan when the answer arrives, so it gets the plan as saved
            // rather than the plan passed into this composition.
            if (CalendarHelper.hasPermission(context)) PlanActions.savePlan(context, Repository.current.plan)
            // Asked on API 33 and up whether or not calendar access was granted; earlier versions
            // have no runtime notification permission.
            if (Build.VERSION.SDK_INT >= 33) notifLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    // The calendar launcher goes where the notification launcher would, so the final save asks for
    // calendar access first.
    val wizard = SetupContent(
        isUpdate, step, name as MutableState<Any?>, feet as MutableState<Any?>, inches as MutableState<Any?>, weight as MutableState<Any?>, goal as MutableState<Any?>,
        medKey as MutableState<Any?>, brand as MutableState<Any?>, frequency as MutableState<Any?>, doseText as MutableState<Any?>, vial, delivery as MutableState<Any?>, resolvedDose,
        firstDose, currentSince, vials as MutableState<Any?>, usedCc as MutableState<Any?>, remaining as MutableState<Any?>, reorder as MutableState<Any?>,
        trackCalories as MutableState<Any?>, trackExercise as MutableState<Any?>, appData, context, plan, calendarLauncher, canNext,
    )
    // 0 passes no changed flags.
    wizard.invoke(currentComposer, 0)
}

/** "About you" card body: name, height, current and goal weight (SectionCardContent case 1). */
@Suppress("UNCHECKED_CAST")
class AboutYouContent(
    private val name: MutableState<*>, private val feet: MutableState<*>, private val inches: MutableState<*>,
    private val weight: MutableState<*>, private val goal: MutableState<*>, private val caseId: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * caseId picks which section SectionCardContent draws from these states.
     */
    private val body: @Composable ColumnScope.() -> Unit = { SectionCardContent(caseId, name, feet, inches, weight, goal) }

    /**
     * Calls the body through ComposableLambda so the given composer and changed flags reach it.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(scope, composer, changed)
    }
}

/**
 * "What you have on hand": vials on hand and cc already drawn from the open one for a vial, doses
 * on hand for a pen, and the dose count at which to re-up (read by SetupNextAction).
 */
@Suppress("UNCHECKED_CAST")
class SuppliesContent(
    private val vial: DoseCalculator, private val dose: Double?, private val delivery: MutableState<*>,
    private val vials: MutableState<*>, private val usedCc: MutableState<*>, private val remaining: MutableState<*>,
    private val reorder: MutableState<*>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    private val body: @Composable ColumnScope.() -> Unit = { Content() }

    /**
     * Same explicit-composer call as AboutYouContent.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    private fun Content() {
        // Unchecked casts; a value that is not a String fails only when read below.
        val vialsText = vials as MutableState<String>
        val usedText = usedCc as MutableState<String>
        val dosesText = remaining as MutableState<String>
        val reorderText = reorder as MutableState<String>
        // Only "vial" shows vial fields; any other delivery value shows the doses field.
        if (delivery.value == "vial") {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both fields take weight 1f, so they split the row equally.
                NumberField("Vials on hand", vialsText.value, { vialsText.value = it }, Modifier.weight(1f), "vials", false)
                NumberField("Used from open vial", usedText.value, { usedText.value = it }, Modifier.weight(1f), "cc")
            }
            // The estimate appears only when vial strength, water and a positive dose are all
            // known, which also keeps the division below from using zero.
            val vialMg = vial.vialMgOrNull()
            val water = vial.waterOrNull()
            if (vialMg != null && water != null && dose != null && dose > 0.0) {
                // The same count SetupNextAction saves as mg on hand.
                val mg = vial.mgOnHand(vialsText.value, usedText.value)
                // With 10 mg on hand and a 2.5 mg dose, 10/2.5 + 1e-06 floors to 4; the small
                // offset keeps a quotient like 3.9999999 from dropping to 3.
                Text(
                    "${formatMg(mg)} on hand ≈ ${floor(mg / dose + 1e-06).toInt()} dose(s)",
                    color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall,
                )
            }
        } else {
            NumberField("Doses on hand", dosesText.value, { dosesText.value = it }, Modifier, "doses", false)
        }
        // The re-up threshold is asked for with either delivery.
        NumberField("Re-up at", reorderText.value, { reorderText.value = it }, Modifier, "doses", false)
    }
}

/** Profile part of the wizard's final save: name, height, goal, start weight, tracking choices; onboarded. */
class ProfileUpdater(
    private val heightIn: Double, private val weight: Double, private val name: MutableState<*>,
    private val goal: MutableState<*>, private val trackCalories: MutableState<*>, private val trackExercise: MutableState<*>,
) : (AppData) -> AppData {
    /**
     * An existing start weight is kept, so running setup again does not reset it; a blank or
     * non-numeric goal becomes null and the name is trimmed.
     */
    override fun invoke(d: AppData): AppData = d.copy(
        profile = d.profile.copy(
            name = (name.value as String).trim(), heightIn = heightIn,
            startWeightLb = d.profile.startWeightLb ?: weight,
            goalWeightLb = (goal.value as String).toDoubleOrNull(), onboarded = true,
        ),
        settings = d.settings.copy(trackCalories = trackCalories.value as Boolean, trackExercise = trackExercise.value as Boolean),
    )
}

/** After notifications are allowed, sets the stored reminders' alarms again. */
object UiEffect {
    /**
     * Loops over the stored reminders on the calling thread; an empty list schedules nothing.
     */
    fun reloadAsync(context: Context) {
        Repository.current.reminders.forEach { app.reminders.ReminderNotifier.scheduleAlarm(context, it) }
    }
}
