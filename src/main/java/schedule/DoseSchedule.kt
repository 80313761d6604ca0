/*
 * Builds plan titles for reminders and calendar events. label takes the brand, or the catalogue
 * name for the medication key when the brand is blank, and appends the formatted dose.
 * currentDoseLabel asks doseLabel about the plan's own dose.
 */
package schedule

import app.format.formatMg
import app.plan.doseLabel
import com.valtafen.glpjourney.data.MedicationPlan
import medication.MedicationCatalog

typealias PlanChange = medication.DoseInfo
typealias PlanChangeAction = medication.DoseAction

object DoseSchedule {
    /** Plan title for reminders and calendar events, e.g. "Zepbound 2.5 mg". */
    fun label(plan: MedicationPlan): String =
        plan.brand.ifBlank { MedicationCatalog.find(plan.medicationKey).name } + " " + formatMg(plan.doseMg)

    fun currentDoseLabel(plan: MedicationPlan): String = doseLabel(plan, plan.doseMg)
}
