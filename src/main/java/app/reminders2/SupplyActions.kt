package app.reminders2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.format.formatMg
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.PlanActions

/** "Picked up" vials: adds their mg to the supply on hand and reports it in [status]. */
@Suppress("UNCHECKED_CAST")
fun addPickedUpVials(context: Context, plan: MedicationPlan, vials: MutableState<String>, status: MutableState<*>) {
    val count = vials.value.toIntOrNull()?.takeIf { it > 0 } ?: return
    val mg = (plan.mgOnHand ?: 0.0) + count * (plan.vialMg ?: return)
    PlanActions.setVialSupply(context, mg)
    vials.value = ""
    (status as MutableState<Any?>).value = "Supply saved \u2014 ${formatMg(mg)} on hand."
}

/** "Picked up" doses (pens): adds them to the doses on hand and reports it in [status]. */
@Suppress("UNCHECKED_CAST")
fun addPickedUpDoses(context: Context, plan: MedicationPlan, doses: MutableState<String>, status: MutableState<*>) {
    val count = doses.value.toIntOrNull()?.takeIf { it > 0 } ?: return
    val total = (plan.dosesRemaining ?: 0) + count
    PlanActions.setSupply(context, total)
    doses.value = ""
    (status as MutableState<Any?>).value = "Supply saved \u2014 $total dose(s) on hand."
}
