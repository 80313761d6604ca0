/*
 * Builds the home screen from the repository's live data. The nav graph calls HomeScreen with its
 * own composer, and HomeScreen runs the stored content lambda. HomeContent collects
 * Repository.data, so each new snapshot recomposes the cards and recomputes the dose
 * recommendation. Remembered flags open a log-dose dialog and an apply-recommendation dialog. A
 * shared status state receives messages from the sync started on open and from the apply dialog's
 * confirm action.
 */
package home

import android.app.AlarmManager
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.dashboard.ComposableContentLambda
import app.dashboard.DashboardSectionContent
import app.dose.DoseCardContent
import app.recommendation.RecommendationButtonContent
import app.reminders2.ActionLabelLambda
import app.reminders2.AppStore
import app.reminders2.CancelButton
import app.reminders2.ComposableLambdas
import app.reminders2.DoseEntry
import app.reminders2.HealthSyncLambda
import app.reminders2.NavigateAction
import app.reminders2.Part
import app.reminders2.PlanEffectLambda
import app.reminders2.SectionCardContent
import app.screens.StateAction
import app.ui.SectionCard
import com.valtafen.glpjourney.data.Repository
import medication.DoseAction
import medication.DoseEngine

/** The "home" route: weight, dose, recommendation, 90-day chart and the coach's progress analysis. */
object HomeScreenKt {

    /**
     * Held as a composable lambda so HomeScreen can invoke it through ComposableLambda with an
     * explicit composer.
     */
    private val content: @Composable (NavHostController) -> Unit = { HomeContent(it) }

    /** Entry for the nav graph, which holds an explicit composer. */
    @JvmStatic
    fun HomeScreen(navController: NavHostController, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(navController, composer, changed)
    }

    @Composable
    private fun HomeContent(nav: NavHostController) {
        val context = LocalContext.current
        // collectAsState subscribes to Repository.data, so each emission recomposes this screen
        // with the new snapshot d.
        val dataState = Repository.data.collectAsState()
        val d = dataState.value
        val scope = rememberCoroutineScope()
        // remember keeps one AppStore for the life of this composition, across recompositions.
        val store = remember { AppStore() }
        val logDoseDialog = remember { mutableStateOf(false) }
        // Typed Any? rather than Boolean; the dialog below opens only when the value equals true,
        // so any other value keeps it closed.
        val applyDialog = remember { mutableStateOf<Any?>(false) }
        val analysisBusy = remember { mutableStateOf(false) }
        val analysis = remember { mutableStateOf<String?>(null) }
        // Sync and plan-save messages.
        val status = remember { mutableStateOf<Any?>(null) }
        // Keyed on d, so the recommendation is rebuilt only when the data changes. Its day count,
        // which DoseEngine takes from the clock, is therefore refreshed only when new data
        // arrives.
        val recommendation = remember(d) { DoseEngine.evaluate(d) }
        // Keyed on nav, so both navigation actions are rebuilt only when the controller changes.
        val toReminders = remember(nav) { NavigateAction(nav, 1) }
        val toSettings = remember(nav) { NavigateAction(nav, 2) }

        // Health Connect sync on open; HealthSyncLambda runs it at most every 3 hours.
        LaunchedEffect(Unit) { HealthSyncLambda(status, context).invoke(this) }

        // verticalScroll is applied before padding, so the 16 dp padding scrolls with the content.
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A blank name, including one made only of spaces, shows the app title instead of
                // a greeting.
                Text(
                    if (d.profile.name.isBlank()) "GLP Journey" else "Hi, ${d.profile.name}",
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall,
                )
                // Both buttons call the remembered actions, so a click creates no new action
                // object.
                IconButton(onClick = { toReminders.invoke() }) { Slot(ComposableLambdas.remindersIcon) }
                IconButton(onClick = { toSettings.invoke() }) { Slot(ComposableLambdas.settingsIcon) }
            }
            (status.value as String?)?.let {
                // The status line appears only while status holds a non-null value.
                Text(it, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
            }
            // The exact-alarm prompt shows only while the permission is missing.
            val alarms = context.getSystemService(AlarmManager::class.java)
            // canScheduleExactAlarms exists from API 31; below that the check is skipped and the
            // card never shows.
            if (Build.VERSION.SDK_INT >= 31 && !alarms.canScheduleExactAlarms()) {
                SectionCard(title = "Reminders") { Part(DashboardSectionContent(8, context, nav)) }
            }
            SectionCard(title = "Weight") { Part(DoseCardContent(d.latestWeight, d.startWeight, d.profile.goalWeightLb, 2)) }
            SectionCard(title = "Medication") { Part(DoseCardContent(d.plan, nav, logDoseDialog, 3)) }
            SectionCard(title = "Recommendation") {
                Part(DashboardSectionContent(4, recommendation, nav))
                // In DoseEngine, HOLD and every STAY result already have canApply false, so in
                // practice the button shows only for STEP_UP, STEP_DOWN and START_MAINTENANCE.
                if (recommendation.action != DoseAction.HOLD && recommendation.canApply) {
                    Button(
                        onClick = remember { StateAction(applyDialog, 8) },
                        modifier = Modifier.fillMaxWidth(),
                    ) { RecommendationButtonContent(recommendation, d.plan) }
                }
            }
            SectionCard(title = "Last 90 days") {
                // The state holding d is re-created whenever d changes, so the chart always
                // receives the current snapshot.
                Part(DashboardSectionContent(3, d.profile.goalWeightLb, remember(d) { mutableStateOf<Any?>(d) }))
            }
            SectionCard(title = "Progress analysis") {
                // The busy flag, analysis text, scope and store are all remembered in HomeContent,
                // so they outlive recompositions of this card.
                SectionCardContent(0, analysisBusy, analysis, scope, context, store)
            }
        }

        // logDoseDialog is handed to the medication card's content; dismissing, cancelling and a
        // logged dose all clear it.
        if (logDoseDialog.value) {
            AlertDialog(
                onDismissRequest = { logDoseDialog.value = false },
                title = { Slot(ComposableLambdas.logDoseText) },
                text = {
                    // The entry form scrolls inside the dialog on small screens.
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        // onLogged closes the dialog once the entry form reports a logged dose.
                        DoseEntry(hideNote = true, onLogged = { logDoseDialog.value = false })
                    }
                },
                confirmButton = {
                    TextButton(onClick = { logDoseDialog.value = false }) {
                        // The label body runs with this row scope, the current composer and 0 as
                        // its change flags.
                        ActionLabelLambda.cancelDialogButton.invoke(this, currentComposer, 0)
                    }
                },
            )
        }
        // Compared with == true because applyDialog is typed Any?; it is handed both to the apply
        // button's StateAction and to PlanEffectLambda here.
        if (applyDialog.value == true) {
            // PlanEffectLambda receives applyDialog and status along with the plan and the
            // recommendation.
            AlertDialog(
                onDismissRequest = { applyDialog.value = false },
                title = { Slot(ComposableLambdas.doseChangeHint) },
                text = { Slot(ComposableContentLambda(5, d.plan, recommendation)) },
                confirmButton = { Slot(PlanEffectLambda(context, d.plan, recommendation, applyDialog, status)) },
                dismissButton = {
                    TextButton(onClick = { applyDialog.value = false }) { CancelButton.invoke(this, currentComposer, 0) }
                },
            )
        }
    }

    /** Runs a decompiled content body (composer, changed) here. */
    @Composable
    private fun Slot(body: Any) {
        // A body that is not a (Composer, Int) function throws ClassCastException at this cast; a
        // valid body runs with the current composer and 0 change flags.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
    }
}
