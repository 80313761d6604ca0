/*
 * Builds the medication-plan screen, which runs either as a stepped first-time setup or as a
 * single edit view of an existing plan. Every field is held in its own remembered state, seeded
 * once from `Repository.current` and then handed to `SetupContent` or `EditContent`, so typed
 * values survive recomposition and switching steps. The screen computes `canNext` to gate each
 * setup step, and the back handler walks the step counter backwards. A notification-permission
 * launcher is registered on the activity, and `formatDecimal` turns stored numbers into editable
 * text.
 */
@file:JvmName("PlanOverview")

package app.reminders2

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.PlanActions
import com.valtafen.glpjourney.data.Repository
import app.dose.rememberDoseState
import app.medication.isVial
import java.util.Locale

/**
 * Four section headings in order; the "Section 1" to "Section 4" state groups below follow the
 * same order.
 */
@JvmField
val sectionTitles = listOf("About you", "Your medication", "Schedule", "Supply & tracking")

@Composable
fun PlanOverviewScreen() {
    val context = LocalContext.current
    val state = Repository.current
    // A plan that already has a next dose counts as set up, so the edit view is shown instead of
    // the stepped setup.
    val isEdit = state.plan.nextDoseAt != null

    val plan = state.plan
    // The current setup step, counted from 0.
    val stepState = remember { mutableIntStateOf(0) }

    // Section 1 state
    val nameState = remember { mutableStateOf(state.profile.name) }
    // Height is stored in inches and split for display: 67.5 in gives 67 / 12 = 5 ft and 67.5 % 12
    // = 7.5, shown as "7.5".
    val heightFtState = remember { mutableStateOf((state.profile.heightIn.toInt() / 12).toString()) }
    val heightInState = remember { mutableStateOf((state.profile.heightIn % 12).formatDecimal()) }
    val weightText = remember { mutableStateOf(state.latestWeight?.lb?.formatDecimal() ?: "") }
    val goalText = remember { mutableStateOf(state.profile.goalWeightLb?.formatDecimal() ?: "") }

    // Section 2 state
    val medKeyState = remember { mutableStateOf(plan.medicationKey) }
    val brandState = remember { mutableStateOf(plan.brand) }
    // For a vial, `doseText` starts empty because the dose is then taken from `vialState` instead
    // of typed text.
    val delivery = remember { mutableStateOf(if (plan.isVial) "vial" else "pen") }
    val doseText = remember { mutableStateOf(if (plan.isVial) "" else plan.doseMg.formatDecimal()) }
    val vialState = rememberDoseState(plan)
    // This is recomputed on every recomposition; it is null when pen dose text does not parse.
    val resolvedDose = if (delivery.value == "vial") vialState.result().amount else doseText.value.toDoubleOrNull()

    // Section 3 state
    val freqState = remember { mutableStateOf(plan.frequencyDays.toString()) }
    // Without a scheduled dose, the default is computed from a fresh `MedicationPlan()`, not from
    // the current plan.
    val firstDoseState = remember { mutableLongStateOf(plan.nextDoseAt ?: PlanActions.defaultNextDose(MedicationPlan())) }
    val lastDoseState = remember { mutableLongStateOf(plan.currentDoseSince) }

    // Section 4 state
    val remainingState = remember { mutableStateOf(plan.dosesRemaining?.toString() ?: "4") }
    val refillState = remember { mutableStateOf("1") }
    val reminderDaysState = remember { mutableStateOf("0") }
    val reorderState = remember { mutableStateOf(plan.reorderAtDoses.toString()) }
    val calorieState = remember { mutableStateOf(state.settings.trackCalories) }
    val exerciseState = remember { mutableStateOf(state.settings.trackExercise) }

    // Registered with the activity, not with this screen: the final save replaces the screen before the answer comes.
    val registry = LocalActivityResultRegistryOwner.current!!.activityResultRegistry
    // Registered once under a fixed key; a refused permission leaves everything unchanged, and
    // only a grant triggers the reload.
    val notifLauncher = remember {
        registry.register("setup.notifications", ActivityResultContracts.RequestPermission()) { granted -> if (granted) UiEffect.reloadAsync(context) }
    }

    // Step 0 needs a numeric weight and whole feet. Step 1 needs a brand and a dose above 0; for a
    // vial with a strength entered, the water amount must also parse, so a blank water field
    // blocks it. Step 2 needs a frequency of at least 1, so "0" fails. Later steps always pass.
    val canNext = when (stepState.intValue) {
        0 -> weightText.value.toDoubleOrNull() != null && heightFtState.value.toIntOrNull() != null
        1 -> brandState.value.isNotBlank() &&
            (resolvedDose ?: 0.0) > 0 &&
            (delivery.value == "pen" || vialState.vialMgOrNull() == null || vialState.waterOrNull() != null)
        2 -> (freqState.value.toIntOrNull() ?: 0) >= 1
        else -> true
    }

    // Disabled on step 0, so back there falls through to the default handling; each press goes
    // back one step.
    BackHandler(enabled = stepState.intValue > 0) {
        stepState.intValue -= 1
    }

    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        if (isEdit) {
            EditContent(
                nameState, heightFtState, heightInState, weightText, goalText,
                medKeyState, brandState, delivery, doseText,
                vialState, resolvedDose,
                freqState, firstDoseState, lastDoseState,
                remainingState, refillState, reminderDaysState,
                reorderState, calorieState, exerciseState,
                state, context, plan, notifLauncher
            )
        } else {
            SetupContent(
                stepState,
                nameState, heightFtState, heightInState, weightText,
                goalText, medKeyState, brandState, delivery,
                doseText, vialState, resolvedDose,
                freqState, firstDoseState, lastDoseState,
                remainingState, refillState, reminderDaysState,
                reorderState, calorieState, exerciseState,
                state, context, plan, notifLauncher, canNext
            )
        }
    }
}

/**
 * Whole numbers drop the point: 5.0 gives "5". Other values round to three places and trim
 * trailing zeros: 7.25 gives "7.250", then "7.25", and 0.0004 gives "0.000", then "0.", then "0".
 */
fun Double.formatDecimal(): String {
    return if (this % 1.0 == 0.0) {
        this.toLong().toString()
    } else {
        // Fixed '.' separator so the text can be parsed back with toDoubleOrNull()
        String.format(Locale.ROOT, "%.3f", this).trimEnd('0').trimEnd('.')
    }
}
