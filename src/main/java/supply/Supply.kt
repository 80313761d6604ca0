/*
 * MedicationPlan receiver shorthands over the dosing helpers: whether a vial is tracked, the
 * volume for the current dose, and the doses remaining.
 */
package supply

import com.valtafen.glpjourney.data.MedicationPlan
import dosing.isVial
import dosing.mgToCc
import dosing.remainingDoses

fun MedicationPlan.tracksVial(): Boolean = isVial

fun MedicationPlan.drawVolume(): Double? = mgToCc(doseMg)

fun MedicationPlan.dosesLeft(): Int? = remainingDoses()
