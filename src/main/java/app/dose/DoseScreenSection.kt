/*
 * Renders one of several dose-screen blocks, picked by kind, from four untyped slots that each
 * branch casts to the types it needs. The secondary constructors fill those slots in the order
 * their branches expect: kind 1 gets the result card and kind 4 the medication and date fields,
 * while kinds 0, 2 and 3 take the primary constructor directly. Dose chips in kind 0 run
 * DoseRecalcAction, which writes a draw volume into the calculator's drawState. The kind 1 result
 * card then reads that value back.
 */
package app.dose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.formatCc
import app.format.formatMg
import app.medication.DoseState
import app.medication.MedicationCatalog
import app.screens.AskSuggestionAction
import app.screens.ChoiceLabel
import app.screens.SetLongStateAction
import app.screens.SetStateAction
import app.screens.suggestedQuestions
import app.theme.NoteColor
import app.ui.ChoiceChips
import app.ui.DateField
import app.ui.NumberField
import app.ui.VerticalSpace
import com.valtafen.glpjourney.data.MedicationPlan
import kotlin.math.abs
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope

/** Composable content blocks of the dose screens; [kind] selects which one is shown. */
class DoseScreenSection(
  val primary: Any?,
  val holder: Any?,
  val secondary: Any?,
  val value: Any?,
  val kind: Int,
) : @Composable (Any?) -> Unit {

  /**
   * Reorders its arguments so the calculator lands in primary and the DoseState in holder,
   * matching the casts in branch 1.
   */
  constructor(
    state: DoseState,
    calculator: DoseCalculator,
    vialMg: Double?,
    water: Double?,
  ) : this(calculator, state, vialMg, water, 1)

  /**
   * Places medication state in primary, next-dose state in holder, current dose in secondary and
   * since state in value. Kind 4 has no branch of its own, so it falls to else.
   */
  constructor(
    currentDose: Double?,
    medicationState: MutableState<String>,
    nextDoseState: MutableLongState,
    sinceState: MutableLongState,
  ) : this(medicationState, nextDoseState, currentDose, sinceState, 4)

  /**
   * The List<Double> and MutableState<String> casts can't be checked at runtime. A slot holding
   * the wrong type surfaces as a ClassCastException or a later failure during composition.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  override fun invoke(scope: Any?) {
    when (kind) {
      0 -> {
        // One chip per dose option; the chip matching the computed dose is selected
        val calculator = primary as DoseCalculator
        val options = holder as List<Double>
        val vialMg = secondary as Double?
        val water = value as Double?
        val amount = calculator.result().amount
        // Picks the first option within 0.01 of the computed amount. For example, amount 0.505
        // with options [0.25, 0.5, 1.0] selects 0.5. A null amount selects nothing.
        val selected = if (amount != null) options.firstOrNull { abs(it - amount) < 0.01 } else null
        for (option in options) {
          val isSelected = selected != null && option == selected
          // Keyed on calculator and option, so each chip keeps the same action across
          // recompositions. Tapping 2.5 with a 10 mg vial and 2 cc water writes 2 × 2.5 ÷ 10 = 0.5
          // cc to drawState.
          val onClick = remember(calculator, option) { DoseRecalcAction(calculator, option) }
          FilterChip(
            selected = isSelected,
            onClick = onClick,
            label = DoseOptionLabel(option, vialMg, water),
          )
        }
      }
      1 -> {
        // Result card: the error, a hint, or the dose with its working
        val calculator = primary as DoseCalculator
        val dose = holder as DoseState
        Column(modifier = Modifier.fillMaxWidth().padding(14.dp)) {
          val contentColor = MaterialTheme.colorScheme.onPrimaryContainer
          val label = dose.label
          // A non-null label wins over any amount and is shown as an error.
          if (label != null) {
            Text(label, color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.SemiBold)
          } else {
            val amount = dose.amount
            if (amount == null) {
              Text("Fill in all three to see your dose.", color = contentColor)
            } else {
              // Parses the draw text back from the calculator. Only a positive number passes
              // takeIf, so this branch requires drawState to hold one whenever amount is set.
              val drawCc = calculator.drawState.value.toDoubleOrNull()?.takeIf { it > 0.0 }!!
              Text("Your dose", color = contentColor, style = MaterialTheme.typography.labelMedium)
              Row(verticalAlignment = Alignment.Bottom) {
                Text(
                  formatMg(amount),
                  color = contentColor,
                  fontWeight = FontWeight.Bold,
                  style = MaterialTheme.typography.headlineMedium,
                )
                Text(
                  "  = " + formatCc(drawCc),
                  modifier = Modifier.padding(bottom = 4.dp),
                  color = contentColor,
                )
              }
              VerticalSpace(4)
              // Vial mg and water must be non-null when an amount exists; the !! calls enforce
              // that.
              val vialMg = secondary as Double?
              vialMg!!
              val water = value as Double?
              water!!
              // Concentration, e.g. 10 mg ÷ 2 cc = 5 mg per cc. It is rounded to thousandths only
              // for display in both working lines.
              val mgPerCc = vialMg / water
              Text(
                DoseInputs.formatDose(vialMg) + " mg \u00f7 " + DoseInputs.formatDose(water) + " cc = " +
                  DoseInputs.formatDose(DoseInputs.roundToThousandths(mgPerCc)) + " mg per cc",
                color = contentColor,
                style = MaterialTheme.typography.bodySmall,
              )
              // Shows the reverse check: draw volume times concentration gives the dose.
              Text(
                DoseInputs.formatDose(drawCc) + " cc \u00d7 " +
                  DoseInputs.formatDose(DoseInputs.roundToThousandths(mgPerCc)) + " mg = " + formatMg(amount),
                color = contentColor,
                style = MaterialTheme.typography.bodySmall,
              )
              // Whole doses one vial holds; the small epsilon absorbs floating-point error
              val doses = if (amount <= 0.0) 0 else floor(vialMg / amount + 1e-06).toInt()
              // Uses the singular only when doses is exactly 1, so 0 reads "0 doses".
              Text(
                "One vial = $doses dose${if (doses == 1) "" else "s"} at this amount",
                color = contentColor,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodySmall,
              )
              val note = dose.note
              // The note is optional and appears below the working, spaced by 6.
              if (note != null) {
                VerticalSpace(6)
                Text(
                  note,
                  color = NoteColor,
                  fontWeight = FontWeight.SemiBold,
                  style = MaterialTheme.typography.bodySmall,
                )
              }
            }
          }
        }
      }
      2 -> {
        // Suggested questions, each sent when its chip is tapped
        val coroutineScope = primary as CoroutineScope
        val context = holder as Context
        val firstState = secondary as MutableState<*>
        val secondState = value as MutableState<*>
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
          Text("Try asking:", color = MaterialTheme.colorScheme.onSurfaceVariant)
          // One chip per suggested question. The remember keys omit the two state objects, so the
          // action keeps whichever states were present when it was first built.
          for (suggestion in suggestedQuestions) {
            val onPick = remember(coroutineScope, context, suggestion) {
              AskSuggestionAction(coroutineScope, firstState, secondState, context, suggestion)
            }
            AssistChip(onClick = onPick, label = TextContent(suggestion, 3))
          }
        }
      }
      3 -> {
        // Pen or vial: the vial calculator, or a dose field with shortcuts
        val calculator = primary as DoseCalculator
        val formState = holder as MutableState<String>
        val medicationState = secondary as MutableState<String>
        val doseState = value as MutableState<String>
        // These are remembered with no keys, so the label and the setter bound to formState are
        // created once for this composition position.
        val formLabel = remember { ChoiceLabel(0) }
        val onFormPick = remember { SetStateAction(formState, 22) }
        ChoiceChips(listOf("pen", "vial"), formState.value, formLabel, onFormPick)
        VerticalSpace(10)
        // Only the exact text "vial" shows the calculator. "pen", an empty string or any other
        // value shows the dose field.
        if (formState.value == "vial") {
          Text(
            "Tell me about your vial and I'll work out the dose.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
          )
          VerticalSpace(10)
          // Vial sizes and the hint come from the current medication text and are looked up again
          // on every recomposition.
          val vialSizes = MedicationCatalog.vialSizes(MedicationPlan(medicationState.value))
          val vialHint = MedicationCatalog.lookup(medicationState.value).vialHint
          DoseInputs.VialDoseCalculator(calculator, vialSizes, vialHint)
        } else {
          val onDoseChange = remember { SetStateAction(doseState, 23) }
          NumberField("Your dose", doseState.value, onDoseChange, Modifier.fillMaxWidth(), "mg")
          val doseSteps = MedicationCatalog.lookup(medicationState.value).doseSteps
          // The shortcuts heading and chips are omitted entirely when the medication has no dose
          // steps.
          if (doseSteps.isNotEmpty()) {
            VerticalSpace(6)
            Text(
              "Shortcuts (or type any amount above)",
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              style = MaterialTheme.typography.bodySmall,
            )
            // Text that isn't a number passes null as the current selection.
            val selectedDose = doseState.value.toDoubleOrNull()
            val stepLabel = remember { ChoiceLabel(1) }
            val onStepPick = remember { SetStateAction(doseState, 24) }
            ChoiceChips(doseSteps, selectedDose, stepLabel, onStepPick)
          }
        }
      }
      else -> {
        // Medication, next dose date and the date the current dose was started
        val medicationState = primary as MutableState<String>
        val nextDoseState = holder as MutableLongState
        val currentDose = secondary as Double?
        val sinceState = value as MutableLongState
        val onMedicationChange = remember { SetStateAction(medicationState, 25) }
        DoseInputs.MedicationField(medicationState.value, onMedicationChange)
        VerticalSpace(12)
        Text("Next dose (sets the reminder time)", style = MaterialTheme.typography.labelLarge)
        val onNextDoseChange = remember { SetLongStateAction(nextDoseState, 4) }
        DateField(nextDoseState.longValue, onNextDoseChange)
        VerticalSpace(8)
        // Falls back to "this dose" when no current dose is known.
        val doseText = currentDose?.let { formatMg(it) } ?: "this dose"
        Text("On " + doseText + " since", style = MaterialTheme.typography.labelLarge)
        // This is a separate setter from the next-dose field's, writing to sinceState. Like the
        // others, it is remembered once.
        val onSinceChange = remember { SetLongStateAction(sinceState, 5) }
        DateField(sinceState.longValue, onSinceChange, true)
        Text(
          "Used to decide when you're eligible for the next step.",
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          style = MaterialTheme.typography.bodySmall,
        )
      }
    }
  }
}
