/*
 * Draws the plan screen from Repository data. It holds the plan form's field states, which reset
 * whenever the stored plan changes, and evaluates the dose info once per recomposition. It then
 * lays out four section cards: recommendation, ladder, plan form and supply. A confirm dialog
 * opens when the recommendation card sets applyDialog. PlanScreen lets callers that hold a
 * Composer by hand run this content.
 */
package planscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.dashboard.ComposableContentLambda
import app.dose.DoseCardContent
import app.dose.formatDose
import app.dose.rememberDoseState
import app.reminders2.CancelButton
import app.reminders2.ComposableLambdas
import app.reminders2.MedicationSectionContent
import app.reminders2.NavigateAction
import app.reminders2.PlanEffectLambda
import app.reminders2.SectionCardContent
import app.reminders2.formatDecimal
import app.ui.SectionCard
import com.valtafen.glpjourney.data.PlanActions
import com.valtafen.glpjourney.data.Repository
import medication.DoseEngine
import medication.MedicationCatalog

/** The "plan" route: dose recommendation, dose ladder, the plan form and the supply on hand. */
object PlanScreenKt {
    /**
     * Invokes the composable body as a (Composer, Int) function, passing the caller's composer and
     * change bits through unchanged.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PlanScreen(nav: NavHostController, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { PlanContent(nav) }
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

@Composable
@Suppress("UNCHECKED_CAST")
private fun PlanContent(nav: NavHostController) {
    val context = LocalContext.current
    // collectAsState makes every emission of Repository.data recompose this screen, and that
    // re-keys the plan-bound states below.
    val data by Repository.data.collectAsState()
    val plan = data.plan
    // The form starts from the stored plan, and again whenever it changes (a save, an applied dose, a refill);
    // the status line reports saves.
    val status = remember { mutableStateOf<Any?>("") }
    val medKey = remember(plan) { mutableStateOf<Any?>(plan.medicationKey) }
    val brand = remember(plan) { mutableStateOf<Any?>(plan.brand) }
    val frequency = remember(plan) { mutableStateOf<Any?>(plan.frequencyDays.toString()) }
    val ladderText = remember(plan) { mutableStateOf<Any?>(plan.customLadder.joinToString(", ") { formatDose(it) }) }
    val form = remember(plan) { mutableStateOf<Any?>(plan.doseForm) }
    // The key group gives rememberDoseState a fresh slot whenever plan changes, so its remembered
    // state resets like the remember(plan) fields around it.
    val vial = key(plan) { rememberDoseState(plan) }
    val doseText = remember(plan) { mutableStateOf<Any?>(plan.doseMg.formatDecimal()) }
    // When the plan has no nextDoseAt, the form starts from PlanActions.defaultNextDose(plan)
    // instead of leaving the date unset.
    val nextDose = remember(plan) { mutableLongStateOf(plan.nextDoseAt ?: PlanActions.defaultNextDose(plan)) }
    val phase = remember(plan) { mutableStateOf<Any?>(plan.phase) }
    // Missing supply values become empty strings, so the fields show blank rather than "null".
    val mgOnHand = remember(plan) { mutableStateOf<Any?>(plan.mgOnHand?.formatDecimal() ?: "") }
    val dosesOnHand = remember(plan) { mutableStateOf<Any?>(plan.dosesRemaining?.toString() ?: "") }
    val reUpAt = remember(plan) { mutableStateOf<Any?>(plan.reorderAtDoses.toString()) }
    // These three are not keyed on plan. Picked supply entries and the dialog flag survive a plan
    // change, such as a refill or an applied dose.
    val pickedVials = remember { mutableStateOf("") }
    val pickedDoses = remember { mutableStateOf("") }
    val applyDialog = remember { mutableStateOf(false) }
    // Recomputed on every recomposition from the whole AppData, not only the plan. The
    // recommendation card and the dialog both read this same value.
    val info = DoseEngine.evaluate(data)

    // verticalScroll comes before padding, so the 16.dp inset scrolls with the content.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The back click is NavigateAction invoked as a plain no-argument function on nav.
            IconButton(NavigateAction(nav, 8) as () -> Unit) {
                (ComposableLambdas.backButton as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
            }
            Text("Plan & schedule", style = MaterialTheme.typography.titleLarge)
        }
        // status holds Any? so it can be shared with the form lambdas; here it is read as a
        // String.
        val statusText = status.value as String
        if (statusText.isNotEmpty()) Text(statusText, color = MaterialTheme.colorScheme.primary)
        // The recommendation card receives applyDialog; setting it to true is what opens the
        // dialog below.
        SectionCard(title = "Dose recommendation") { DoseCardContent(info, applyDialog, plan, 4).invoke(this, currentComposer, 0) }
        SectionCard(title = "Dose ladder") {
            DoseCardContent(plan, info, MedicationCatalog.labelLadder(plan), 5).invoke(this, currentComposer, 0)
        }
        // The form receives every field state plus nav and status, so its saves can write the
        // status message shown above.
        SectionCard(title = "Your plan") {
            (MedicationSectionContent(
                medKey, brand, frequency, ladderText, form, vial, doseText, nextDose, phase, plan, context,
                mgOnHand, dosesOnHand, reUpAt, nav, status,
            ) as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
        }
        SectionCard(title = "Supply on hand") { SectionCardContent(2, pickedVials, status, plan, context, pickedDoses) }
    }

    // The dialog is drawn after the Column and only while the flag is true. Dismissing and Cancel
    // both clear the flag, and the confirm button gets the flag and status to close the dialog and
    // report the result.
    if (applyDialog.value) {
        AlertDialog(
            onDismissRequest = { applyDialog.value = false },
            title = { (ComposableLambdas.doseChangeHint as Function2<Composer, Int, Any?>).invoke(currentComposer, 0) },
            text = { ComposableContentLambda(5, plan, info).invoke(currentComposer, 0) },
            confirmButton = {
                (PlanEffectLambda(context, plan, info, applyDialog as MutableState<Any?>, status) as Function2<Composer, Int, Any?>)
                    .invoke(currentComposer, 0)
            },
            dismissButton = { TextButton({ applyDialog.value = false }) { CancelButton(this, currentComposer, 0) } },
        )
    }
}
