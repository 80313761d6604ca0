package app.reminders2

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.dose.DoseCalculator
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.Phase

/** SavePlanAction as the plan form (MedicationSectionContent) builds it, from its untyped states. */
@Suppress("UNCHECKED_CAST")
fun SavePlanAction(
    vial: DoseCalculator, plan: MedicationPlan, context: Context, nextDose: MutableLongState, form: L.a0_2,
    doseText: L.a0_2, medicationKey: L.a0_2, brand: L.a0_2, mgOnHand: L.a0_2, frequency: L.a0_2, dosesOnHand: L.a0_2,
    reorderAt: L.a0_2, ladderText: L.a0_2, phase: L.a0_2, status: L.a0_2,
) = SavePlanAction(
    vial, plan, context, nextDose, form as MutableState<String>, doseText as MutableState<String>,
    medicationKey as MutableState<String>, brand as MutableState<String>, mgOnHand as MutableState<String>,
    frequency as MutableState<String>, dosesOnHand as MutableState<String>, reorderAt as MutableState<String>,
    ladderText as MutableState<String>, phase as MutableState<Phase>, status as MutableState<String>,
)
