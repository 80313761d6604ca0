/*
 * Re-exports the medication types and the vial check into this package.
 */
package app.medication

import com.valtafen.glpjourney.data.MedicationPlan
import dosing.isVial as vialPlan

typealias MedicationCatalog = medication.MedicationCatalog
typealias DoseState = app.calc.CalcResult

/**
 * Returns the same value as dosing.isVial.
 */
val MedicationPlan.isVial: Boolean get() = vialPlan
