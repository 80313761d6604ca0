/*
 * Gives plan screens the vial check, syringe volume, doses on hand and dose labels, all forwarded
 * to the dosing extensions on MedicationPlan. The label rounds the cc to one decimal and leaves it
 * out whenever mgToCc returns null.
 */
package app.plan

import app.format.formatCc
import app.format.formatMg
import com.valtafen.glpjourney.data.MedicationPlan
import dosing.isVial
import dosing.mgToCc
import dosing.remainingDoses

/**
 * Both type names point at the medication package's types.
 */
typealias DoseInfo = medication.DoseInfo
typealias DoseKind = medication.DoseAction

fun usesSyringe(plan: MedicationPlan): Boolean = plan.isVial

fun syringeVolume(plan: MedicationPlan, mg: Double): Double? = plan.mgToCc(mg)

fun dosesOnHand(plan: MedicationPlan): Int? = plan.remainingDoses()

/** "2.5 mg", with the cc to draw for a vial plan: "2.5 mg (50 cc)". */
fun doseLabel(plan: MedicationPlan, mg: Double): String =
    formatMg(mg) + (plan.mgToCc(mg)?.let { " (${formatCc(Math.round(it * 10) / 10.0)} cc)" } ?: "")
