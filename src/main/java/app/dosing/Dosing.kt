package app.dosing

import app.plan.doseLabel
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.MedicationPlan
import dosing.isVial
import dosing.remainingDoses
import dosing.vialWaterCc
import schedule.DoseSchedule

typealias DoseInfo = medication.DoseInfo
typealias DoseAction = medication.DoseAction

fun TryReconstitute(plan: MedicationPlan): Boolean = plan.isVial

fun waterCc(plan: MedicationPlan): Double? = plan.vialWaterCc()

fun dosesOnHand(plan: MedicationPlan): Int? = plan.remainingDoses()

fun formatDose(plan: MedicationPlan, mg: Double): String = doseLabel(plan, mg)

fun planTitle(plan: MedicationPlan): String = DoseSchedule.label(plan)

/**
 * Weekly loss as % of body weight at [at], over the trend since the first weigh-in of the four
 * weeks before it; null without a weigh-in at least a week earlier in that window.
 */
fun lossRate(data: AppData, at: Long): Double? {
    val current = data.weights.lastOrNull { it.at <= at } ?: return null
    val reference = data.weights.firstOrNull { it.at >= at - 28L * 86_400_000L } ?: return null
    val weeks = (current.at - reference.at) / 604_800_000.0
    if (weeks < 1.0 || reference.lb <= 0.0) return null
    return (reference.lb - current.lb) / reference.lb * 100.0 / weeks
}
