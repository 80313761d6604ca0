package dosing

import com.valtafen.glpjourney.data.MedicationPlan
import kotlin.math.floor

/*
 * Vial arithmetic. "cc" is a mark on a 100-unit insulin syringe: the water in the vial is
 * vialMl × 100 cc, and one cc holds vialMg / vialMl / 100 mg.
 */

/** A vial plan with its strength and water known; pen saves keep old vial numbers, so doseForm decides. */
val MedicationPlan.isVial: Boolean
    get() = doseForm == "vial" && (vialMg ?: 0.0) > 0.0 && (vialMl ?: 0.0) > 0.0

/** Water in the vial, in syringe cc. */
fun MedicationPlan.vialWaterCc(): Double? = vialMl?.let { it * 100.0 }

/** cc to draw for [mg], or null for a pen plan. Example: 10 mg in 2 mL, 2.5 mg gives 50 cc. */
fun MedicationPlan.mgToCc(mg: Double): Double? = if (isVial) mg * vialMl!! * 100.0 / vialMg!! else null

/**
 * Whole doses left: from the mg on hand for a vial plan (the 1e-6 nudge keeps 9.9999999 from
 * flooring one short), else the dose count; null when untracked.
 */
fun MedicationPlan.remainingDoses(): Int? {
    val mg = mgOnHand
    return if (isVial && mg != null) {
        if (doseMg <= 0.0) 0 else floor(mg / doseMg + 1e-6).toInt()
    } else {
        dosesRemaining
    }
}

val MedicationPlan.isInjectable: Boolean get() = isVial

fun MedicationPlan.hasReconstitution(): Boolean = isVial

fun MedicationPlan.bacWaterCc(): Double? = vialWaterCc()

val MedicationPlan.concentration: Double? get() = vialWaterCc()

fun MedicationPlan.drawCcFor(mg: Double): Double? = mgToCc(mg)

val MedicationPlan.plannedUnits: Double? get() = mgToCc(doseMg)
