/*
 * Draws the medication part of a plan form as a composable lambda, reading from and writing to the
 * state holders passed into the constructor. Each input takes its value from a state and gets a
 * change callback (StateSetter, LongStateSetter, TypeSelectionAction). That callback is built
 * again only when the composer reports a tracked input changed or nothing is stored yet, and is
 * reused otherwise. The form value steers the layout: "vial" shows the vial dose picker and a
 * total-in-mg stock field, while any other value shows dose entry and a doses-on-hand field. The
 * save callback captures almost every state here, and whether it is enabled depends on form and on
 * the vial selection held by doseSchedule.
 */
package app.reminders2

import L.*
import I.*

import I.b1_2
import I.q2_2
import I.v2_2
import I.w2_2
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import catalog.MedicationCatalog
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.Phase
import components.FormControls
import dosing.DosingControls
import dosing.VialDoseState
import java.util.ArrayList
import wizard.TypeSelectionAction

/** Medication section of the plan form: type, name, custom doses, form, dose, frequency,
 *  next dose, stock, phase, and the save and secondary buttons. */
class MedicationSectionContent(
    val medicationType: MutableState<Any?>,
    val medicationName: MutableState<Any?>,
    val frequency: MutableState<Any?>,
    val customType: MutableState<Any?>,
    val form: MutableState<Any?>,
    val doseSchedule: VialDoseState,
    val doseAmount: MutableState<Any?>,
    val nextDoseTime: MutableLongState,
    val phase: MutableState<Any?>,
    val medicationPlan: MedicationPlan,
    val context: Context,
    val totalOnHand: MutableState<Any?>,
    val dosesOnHand: MutableState<Any?>,
    val reUpAt: MutableState<Any?>,
    val reminderState: NavHostController,
    val unitsState: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The scope argument is unused; composerArg and changedArg are cast to Composer and Int, so
     * other types throw ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.L()
        } else {
            val medications = MedicationCatalog.medications
            val selectedMedication = MedicationCatalog.find(medicationType.value as String?)
            composer.Q(-1329272910)
            var medicationLabel = composer.G()
            // This one sentinel is compared by identity at every callback below to detect that no
            // value has been stored yet.
            val empty = Composer.Empty
            if (medicationLabel === empty) {
                // The label lambda depends on no state, so it is built only while the stored value
                // is still Composer.Empty.
                medicationLabel = ItemLabelLambda(5)
                composer.a0(medicationLabel)
            }
            composer.p(false)
            composer.Q(-1329272395)
            // `or` evaluates all three checks rather than stopping at the first true one, so each
            // check runs on every pass.
            val typeInputsChanged = composer.f(medicationType) or composer.f(medicationName) or composer.f(frequency)
            var onMedicationSelect = composer.G()
            if (typeInputsChanged || onMedicationSelect === empty) {
                // Selecting a catalog entry can write type, name and frequency together, which is
                // why all three are tracked above.
                onMedicationSelect = TypeSelectionAction(medicationType, medicationName, frequency, 1)
                composer.a0(onMedicationSelect)
            }
            composer.p(false)
            FormControls.StringPickerSpinner(medications, selectedMedication, medicationLabel as Function1<Any?, Any?>, onMedicationSelect as Function1<Any?, Any?>, composer, 448)
            FormControls.InputSpace(8, composer, 6)

            val nameValue = medicationName.value as String?
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            composer.Q(-1329267147)
            val nameChanged = composer.f(medicationName)
            var onNameChange = composer.G()
            if (nameChanged || onNameChange === empty) {
                onNameChange = StateSetter(medicationName, 8)
                composer.a0(onNameChange)
            }
            composer.p(false)
            I.O0_2.a(nameValue, onNameChange as Function1<Any?, Any?>, fillWidth, false, null, MedicationSectionSlots.nameFieldLabel, null, null, null, null, null, null, true, 0, 0, null, null, composer,
                1573248, 12582912, 8257464)
            FormControls.InputSpace(8, composer, 6)

            // Same lookup as selectedMedication; its doses and strength feed the vial picker and
            // the pen dose spinner below.
            val medicationInfo = MedicationCatalog.find(medicationType.value as String?)
            composer.Q(-1329261054)
            // The custom-doses field appears only when the type is exactly "custom"; its text is
            // later parsed as the dose list for vials.
            if (medicationType.value == "custom") {
                val customDoses = customType.value as String?
                composer.Q(-1329258950)
                val customChanged = composer.f(customType)
                var onCustomChange = composer.G()
                if (customChanged || onCustomChange === empty) {
                    onCustomChange = StateSetter(customType, 9)
                    composer.a0(onCustomChange)
                }
                composer.p(false)
                I.O0_2.a(customDoses, onCustomChange as Function1<Any?, Any?>, fillWidth, false, null, MedicationSectionSlots.customDosesFieldLabel, null, null, null, null, null, null, false, 0, 0, null, null,
                    composer, 1573248, 0, 8388536)
                FormControls.InputSpace(8, composer, 6)
            }
            // Pairs with the composer.Q call before the custom check, so it runs whether or not
            // the custom field was shown.
            composer.p(false)
            q2_2.b("How you take it", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(w2_2.a) as v2_2).m, composer, 6,
                65534)
            val forms = listOf("pen", "vial")
            val formValue = form.value as String?
            composer.Q(-1329250007)
            var formLabel = composer.G()
            if (formLabel === empty) {
                formLabel = ItemLabelLambda(6)
                composer.a0(formLabel)
            }
            composer.p(false)
            composer.Q(-1329247884)
            val formChanged = composer.f(form)
            var onFormSelect = composer.G()
            if (formChanged || onFormSelect === empty) {
                onFormSelect = StateSetter(form, 10)
                composer.a0(onFormSelect)
            }
            composer.p(false)
            FormControls.StringPickerSpinner(forms, formValue, formLabel as Function1<Any?, Any?>, onFormSelect as Function1<Any?, Any?>, composer, 390)
            FormControls.InputSpace(8, composer, 6)

            // Only "vial" takes this branch; "pen", null or any other form value falls to the else
            // branch.
            if (form.value == "vial") {
                // Each branch opens with its own composer.Q key and ends with composer.p(false);
                // keep these paired when editing either branch.
                composer.Q(1743057874)
                val doses: List<*>
                if (medicationType.value == "custom") {
                    // Comma-separated custom doses; entries that are not numbers are skipped
                    val parts = (customType.value as String).split(',')
                    val parsed = ArrayList<Double>()
                    doses = parsed
                    // For example "2.5, 5,abc," splits into four parts and yields [2.5, 5.0],
                    // because "abc" and the empty trailing part do not parse.
                    for (part in parts) {
                        val dose = part.trim().toDoubleOrNull()
                        if (dose != null) {
                            parsed.add(dose)
                        }
                    }
                } else {
                    doses = medicationInfo.doses
                }
                // Custom types get the parsed list, catalog types the catalog doses; strength
                // always comes from the catalog lookup.
                DosingControls.VialDosePicker(doseSchedule, doses, medicationInfo.strength, composer, 0)
                composer.p(false)
            } else {
                composer.Q(1743235969)
                composer.Q(-1329239447)
                // Custom medications have no catalog doses, so they get only the free numeric
                // field below.
                if (medicationType.value != "custom") {
                    val doses = medicationInfo.doses
                    // Unparsable text such as "" gives null, so the spinner shows no current
                    // selection; "2.5" selects 2.5.
                    val currentDose = (doseAmount.value as String).toDoubleOrNull()
                    composer.Q(-1329236716)
                    var doseLabel = composer.G()
                    if (doseLabel === empty) {
                        doseLabel = ItemLabelLambda(7)
                        composer.a0(doseLabel)
                    }
                    composer.p(false)
                    composer.Q(-1329236206)
                    val doseChanged = composer.f(doseAmount)
                    var onDoseSelect = composer.G()
                    if (doseChanged || onDoseSelect === empty) {
                        onDoseSelect = StateSetter(doseAmount, 11)
                        composer.a0(onDoseSelect)
                    }
                    composer.p(false)
                    FormControls.StringPickerSpinner(doses, currentDose, doseLabel as Function1<Any?, Any?>, onDoseSelect as Function1<Any?, Any?>, composer, 384)
                    FormControls.InputSpace(8, composer, 6)
                }
                composer.p(false)
                val doseValue = doseAmount.value as String?
                composer.Q(-1329232044)
                val doseChanged = composer.f(doseAmount)
                var onDoseChange = composer.G()
                if (doseChanged || onDoseChange === empty) {
                    onDoseChange = StateSetter(doseAmount, 12)
                    composer.a0(onDoseChange)
                }
                composer.p(false)
                // This field edits the same doseAmount as the spinner, so choosing from the
                // spinner and typing both update one value.
                FormControls.NumberField("Dose", doseValue, onDoseChange as Function1<Any?, Any?>, fillWidth, "mg", false, composer, 27654, 32)
                composer.p(false)
            }
            FormControls.InputSpace(12, composer, 6)
            val typography = w2_2.a
            q2_2.b("How often", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typography) as v2_2).m, composer, 6, 65534)
            val frequencyValue = frequency.value as String?
            composer.Q(-1329225996)
            val frequencyChanged = composer.f(frequency)
            var onFrequencyChange = composer.G()
            if (frequencyChanged || onFrequencyChange === empty) {
                onFrequencyChange = StateSetter(frequency, 13)
                composer.a0(onFrequencyChange)
            }
            composer.p(false)
            DosingControls.EnumChipSpinner(frequencyValue, onFrequencyChange as Function1<Any?, Any?>, composer, 0)
            FormControls.InputSpace(8, composer, 6)

            q2_2.b("Next dose (also sets reminder time)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.k(typography) as v2_2).m, composer, 6, 65534)
            // The value is read through longValue and passed unchanged to DateTimeField; its
            // setter writes back through LongStateSetter.
            val nextDose = nextDoseTime.longValue
            composer.Q(-1329220652)
            val nextDoseChanged = composer.f(nextDoseTime)
            var onNextDoseChange = composer.G()
            if (nextDoseChanged || onNextDoseChange === empty) {
                onNextDoseChange = LongStateSetter(nextDoseTime, 6)
                composer.a0(onNextDoseChange)
            }
            composer.p(false)
            FormControls.DateTimeField(nextDose, onNextDoseChange as Function1<Any?, Any?>, false, null, composer, 0, 12)
            FormControls.InputSpace(8, composer, 6)

            // Row holding the stock fields
            val rowModifier = Modifier
            // From here to composer.p(true) after the Re-up field, the stock fields are emitted
            // inside the row set up by these steps.
            val measurePolicy = t.b0_2.b(t.f_2(8), Alignment.Top, composer, 6)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materializedModifier = X.a_2.c(composer, rowModifier)
            val nodeFactory = v0.j_2.b
            composer.U()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            L.d_2.T(composer, v0.j_2.f, measurePolicy)
            L.d_2.T(composer, v0.j_2.e, localMap)
            val setCompositeKeyHash = v0.j_2.g
            if (composer.O || composer.G() != compositeKeyHash) {
                com.anthropic.models.a_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            L.d_2.T(composer, v0.j_2.d, materializedModifier)
            val rowScope = t.e0_2.a
            // Vials track stock as total mg on hand; other forms track a count of doses on hand.
            if (form.value == "vial") {
                composer.Q(41379098)
                val totalValue = totalOnHand.value as String?
                composer.Q(41380279)
                val totalChanged = composer.f(totalOnHand)
                var onTotalChange = composer.G()
                if (totalChanged || onTotalChange === empty) {
                    onTotalChange = StateSetter(totalOnHand, 14)
                    composer.a0(onTotalChange)
                }
                composer.p(false)
                FormControls.NumberField("Total on hand", totalValue, onTotalChange as Function1<Any?, Any?>, rowScope.a(rowModifier), "mg", false, composer, 24582, 32)
                composer.p(false)
            } else {
                composer.Q(41382497)
                val dosesValue = dosesOnHand.value as String?
                composer.Q(41383605)
                val dosesChanged = composer.f(dosesOnHand)
                var onDosesChange = composer.G()
                if (dosesChanged || onDosesChange === empty) {
                    onDosesChange = StateSetter(dosesOnHand, 15)
                    composer.a0(onDosesChange)
                }
                composer.p(false)
                FormControls.NumberField("Doses on hand", dosesValue, onDosesChange as Function1<Any?, Any?>, rowScope.a(rowModifier), null, false, composer, 196614, 16)
                composer.p(false)
            }
            // The re-up threshold is shown for both forms and is always labelled in doses.
            val reUpValue = reUpAt.value as String?
            composer.Q(41387000)
            val reUpChanged = composer.f(reUpAt)
            var onReUpChange = composer.G()
            if (reUpChanged || onReUpChange === empty) {
                onReUpChange = StateSetter(reUpAt, 16)
                composer.a0(onReUpChange)
            }
            composer.p(false)
            FormControls.NumberField("Re-up at", reUpValue, onReUpChange as Function1<Any?, Any?>, rowScope.a(rowModifier), "doses", false, composer, 221190, 0)
            // This closes the row, unlike the composer.p(false) calls that end each callback
            // block.
            composer.p(true)
            FormControls.InputSpace(8, composer, 6)

            // Options are the Phase constants in declaration order; phase holds a Phase, not a
            // String.
            val phases = Phase.entries.toList()
            val phaseValue = phase.value as Phase?
            composer.Q(-1329203322)
            var phaseLabel = composer.G()
            if (phaseLabel === empty) {
                phaseLabel = ItemLabelLambda(8)
                composer.a0(phaseLabel)
            }
            composer.p(false)
            composer.Q(-1329201291)
            val phaseChanged = composer.f(phase)
            var onPhaseSelect = composer.G()
            if (phaseChanged || onPhaseSelect === empty) {
                onPhaseSelect = StateSetter(phase, 17)
                composer.a0(onPhaseSelect)
            }
            composer.p(false)
            FormControls.StringPickerSpinner(phases, phaseValue, phaseLabel as Function1<Any?, Any?>, onPhaseSelect as Function1<Any?, Any?>, composer, 384)
            FormControls.InputSpace(10, composer, 6)

            // Pen needs no vial selection; a vial needs a valid one
            val canSave = form.value == "pen" ||
                doseSchedule.selection().value != null && doseSchedule.selection().error == null
            val buttonWidth = androidx.compose.foundation.layout.c_2.a
            composer.Q(-1329196648)
            // Fourteen inputs are checked, two of them with composer.h; `or` runs every check, and
            // a change in any one rebuilds SavePlanAction.
            val scheduleChanged = composer.f(nextDoseTime) or composer.f(form) or composer.f(doseSchedule) or composer.f(doseAmount)
            val planChanged = scheduleChanged or composer.h(medicationPlan) or composer.h(context) or composer.f(medicationType) or
                composer.f(medicationName) or composer.f(totalOnHand) or composer.f(frequency) or composer.f(dosesOnHand) or
                composer.f(reUpAt) or composer.f(customType)
            val saveInputsChanged = composer.f(phase) or planChanged
            var saveAction = composer.G()
            if (saveInputsChanged || saveAction === empty) {
                saveAction = SavePlanAction(doseSchedule, medicationPlan, context, nextDoseTime, form, doseAmount, medicationType,
                    medicationName, totalOnHand, frequency, dosesOnHand, reUpAt, customType, phase, unitsState)
                composer.a0(saveAction)
            }
            composer.p(false)
            // canSave is passed as the third argument, so the save action can only be reached
            // while the condition above holds.
            b1_2.b(saveAction as Function0<Unit>, buttonWidth, canSave, null, null, null, null, null, MedicationSectionSlots.saveButtonLabel, composer, 805306416, 504)
            composer.Q(-1329151644)
            val reminderChanged = composer.h(reminderState)
            var navigateAction = composer.G()
            // The navigation callback depends only on the NavHostController, so it is rebuilt only
            // when that controller changes.
            if (reminderChanged || navigateAction === empty) {
                navigateAction = NavigateAction(reminderState, 9)
                composer.a0(navigateAction)
            }
            composer.p(false)
            // Unlike the save call, this one passes a constant false as the third argument.
            b1_2.h(navigateAction as Function0<Unit>, buttonWidth, false, null, null, null, null, MedicationSectionSlots.navigateButtonLabel, composer, 805306416, 508)
        }
        return Unit
    }
}
