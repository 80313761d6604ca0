/*
 * Provides Compose inputs for dosing: an interval picker and a vial reconstitution form, plus
 * helpers to round and format doses and a remembered form state seeded from a plan. vialInputs
 * binds its three text fields to ReconstitutionState and copies the dose options and unit into
 * that state on each composition. The dose chips turn a chosen dose into the cc to draw, as dose ×
 * bac water ÷ vial mg, and write it back into the "drawn per dose" field. The state's summary is
 * then shown in a card. The interval picker holds no state; every change goes out through onChange
 * as a string.
 */
package app.dose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reminders2.formatDecimal
import com.valtafen.glpjourney.data.MedicationPlan
import dosing.bacWaterCc
import dosing.drawCcFor
import dosing.hasReconstitution
import ui.NumberField
import kotlin.math.roundToLong

/** Preset day intervals, as (days, label). */
val dayIntervalOptions: List<Pair<Int, String>> =
    listOf(
        1 to "Daily", 3 to "Every 3 days",
        5 to "Every 5 days", 7 to "Weekly",
        10 to "Every 10 days", 14 to "Every 2 weeks"
    )

/** Preset interval chips above a free "every N days" field. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun everyDaysField(days: String, onChange: (String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            dayIntervalOptions.forEach { (value, label) ->
                FilterChip(
                    selected = days == value.toString(),
                    onClick = { onChange(value.toString()) },
                    label = { Text(label) }
                )
            }
        }
        NumberField("Every", days, onChange, Modifier.fillMaxWidth(), "days", false)
    }
}

/** Vial-reconstitution inputs with a syringe hint, dose shortcuts and the computed result. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun vialInputs(state: ReconstitutionState, doseOptions: List<Double>, doseUnit: String) {
    // These are reassigned on every composition, so the state holds the current options and unit
    // before summary() is called below.
    state.doseOptions = doseOptions
    state.doseUnit = doseUnit

    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        val modifier = Modifier.fillMaxWidth()
        NumberField(
            "Vial strength", state.vialStrength.value,
            { state.vialStrength.value = it }, modifier, "mg"
        )
        NumberField(
            "Bac water added", state.bacWater.value,
            { state.bacWater.value = it }, modifier, "cc"
        )
        NumberField(
            "Drawn per dose", state.drawnPerDose.value,
            { state.drawnPerDose.value = it }, modifier, "cc"
        )

        Text(
            "Both cc numbers are marks on the same syringe " +
                    "(a 100-cc insulin syringe filled 3 times = 300 cc).",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        val vialMg = state.vialMgOrNull()
        val bacWater = state.bacWaterCcOrNull()

        // The dose shortcuts appear only when options exist and both the vial strength and the bac
        // water have values.
        if (doseOptions.isNotEmpty() && vialMg != null && bacWater != null) {
            Text("Or tap a dose to get the cc to draw", style = MaterialTheme.typography.labelLarge)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                doseOptions.forEach { dose ->
                    AssistChip(
                        onClick = {
                            state.drawnPerDose.value =
                                formatDose(roundToThousandths(dose * bacWater / vialMg))
                        },
                        label = { Text(formatDose(dose)) }
                    )
                }
            }
        }

        val result = state.summary()
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
        ) {
            DoseScreenSection(result, state, vialMg, bacWater).invoke(null)
        }
    }
}

/** Rounds to three decimal places. */
fun roundToThousandths(mg: Double): Double = (mg * 1000).roundToLong() / 1000.0

/** At most 3 decimals, no trailing zeros, with the '.' that fields parse back ([formatDecimal]). */
fun formatDose(mg: Double): String = mg.formatDecimal()

/** Pre-fill each field from the plan’s reconstitution when it has one. */
@Composable
fun rememberDoseState(plan: MedicationPlan?): ReconstitutionState = remember {
    // remember has no keys, so the state is built once for this composition position; a different
    // plan passed later does not refill the fields. The non-null assertions rely on the plan
    // passing hasReconstitution(). The drawn amount is the plan's cc for its own dose, rounded to
    // thousandths.
    if (plan != null && plan.hasReconstitution()) {
        ReconstitutionState(
            formatDose(plan.vialMg!!),
            formatDose(plan.bacWaterCc()!!),
            formatDose(roundToThousandths(plan.drawCcFor(plan.doseMg)!!))
        )
    } else {
        // Without a plan or a reconstitution, all three fields start blank.
        ReconstitutionState("", "", "")
    }
}
