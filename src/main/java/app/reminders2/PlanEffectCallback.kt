package app.reminders2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.Phase
import com.valtafen.glpjourney.data.PlanActions
import schedule.PlanChange
import schedule.PlanChangeAction

/** Confirm of the dose-change dialog: saves the plan at the recommended dose, reports the save and closes the dialog. */
class PlanEffectCallback(
    private val context: Context,
    private val plan: MedicationPlan,
    private val change: PlanChange,
    private val dialogState: MutableState<Any?>,
    private val statusState: MutableState<Any?>,
) : () -> Unit {

    override fun invoke() {
        val now = System.currentTimeMillis()
        // The time on the dose restarts only when the dose really changes; maintenance keeps the dose.
        val saved = plan.copy(
            doseMg = change.target,
            currentDoseSince = if (change.target != plan.doseMg) now else plan.currentDoseSince,
            phase = if (change.action == PlanChangeAction.START_MAINTENANCE) Phase.MAINTENANCE else plan.phase,
        )
        statusState.value = "Plan saved \u2014 ${PlanActions.savePlan(context, saved)}."
        dialogState.value = false
    }
}
