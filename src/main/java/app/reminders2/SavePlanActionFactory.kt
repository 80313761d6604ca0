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
    vial: DoseCalculator, plan: MedicationPlan, context: Context, nextDose: MutableLongState, form: MutableState<Any?>,
    doseText: MutableState<Any?>, medicationKey: MutableState<Any?>, brand: MutableState<Any?>, mgOnHand: MutableState<Any?>, frequency: MutableState<Any?>, dosesOnHand: MutableState<Any?>,
    reorderAt: MutableState<Any?>, ladderText: MutableState<Any?>, phase: MutableState<Any?>, status: MutableState<Any?>,
) = SavePlanAction(
    vial, plan, context, nextDose, form as MutableState<String>, doseText as MutableState<String>,
    medicationKey as MutableState<String>, brand as MutableState<String>, mgOnHand as MutableState<String>,
    frequency as MutableState<String>, dosesOnHand as MutableState<String>, reorderAt as MutableState<String>,
    ladderText as MutableState<String>, phase as MutableState<Phase>, status as MutableState<String>,
)
