/*
 * Draws one page of a setup wizard as a column holding three containers: a header with the title,
 * a step line and a progress bar, a weighted body whose cards depend on pagerState.intValue, and a
 * bottom row of buttons. The many MutableState fields are not read here; they are handed unchanged
 * to the card content objects and to SetupNextAction, so the inputs live outside this class.
 * pagerState alone selects the body branch, the step line and whether a back button shows, and it
 * is the holder given to the step actions built here. isUpdate switches the title, the close
 * button on the first page and the label content of the continue button.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reminders2

import L.*
import I.*

import I.b1_2
import I.q2_2
import I.v2_2
import I.w2_2
import actions.CodedAction
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.MedicationPlan
import common.DoseFieldsContent
import common.Medication
import widgets.Widgets

/**
 * Carries every input the wizard page needs; invoke is the only behaviour, called with a Composer
 * and an integer of change flags.
 */
class SetupContent(
    val isUpdate: Boolean,
    val pagerState: MutableIntState,
    val profileState: MutableState<Any?>,
    val heightState: MutableState<Any?>,
    val weightState: MutableState<Any?>,
    val ageState: MutableState<Any?>,
    val activityState: MutableState<Any?>,
    val medicationState: MutableState<Any?>,
    val doseState: MutableState<Any?>,
    val frequencyState: MutableState<Any?>,
    val routeState: MutableState<Any?>,
    val medicationChoice: Medication,
    val reminderState: MutableState<Any?>,
    val startWeight: Double?,
    val doseUnit: MutableLongState,
    val doseTime: MutableLongState,
    val notesState: MutableState<Any?>,
    val trackingState: MutableState<Any?>,
    val appointmentState: MutableState<Any?>,
    val symptomState: MutableState<Any?>,
    val sideEffectState: MutableState<Any?>,
    val reminderTimeState: MutableState<Any?>,
    val appData: AppData,
    val context: Context,
    val medicationPlan: MedicationPlan,
    val navigator: androidx.activity.result.ActivityResultLauncher<*>,
    val isEnabled: Boolean
) : Function2<Any?, Any?, Any?> {
    /**
     * Expects o to be a Composer and o1 a Number, so any other argument types fail the casts with
     * ClassCastException; both branches return Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        // Only when the two low bits of the flags equal 2 (flags 6 gives 6 and 3 = 2) and
        // composer.x() returns true does composer.L() run with nothing else drawn; flags 0 or 3
        // always take the drawing branch.
        if (((o1 as Number).toInt() and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            val modifier = Modifier
            val rootModifier = X.a_2.a(X.a_2.a(modifier, t.H_2(3, 4)), t.H_2(3, 3))
            val top = Arrangement.Top
            val start = Alignment.Start
            // The root column's measure policy comes from Arrangement.Top and Alignment.Start, and
            // the header reuses the same pair for its own policy.
            val rootPolicy = t.q_2.a(top, start, composer, 0)
            val rootKeyHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = X.a_2.c(composer, rootModifier)
            val constructor = v0.j_2.b
            // Each of the four containers (root, header, body, bottom row) repeats this sequence:
            // read the key hash, locals and materialized modifier before composer.U(), then store
            // policy, locals, key hash and modifier through L.d_2.T after it, so a change to one
            // container's sequence should be mirrored in the others.
            composer.U()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.d0()
            }
            val setMeasurePolicy = v0.j_2.f
            L.d_2.T(composer, setMeasurePolicy, rootPolicy)
            val setLocals = v0.j_2.e
            L.d_2.T(composer, setLocals, rootLocals)
            val setKeyHash = v0.j_2.g
            // The key hash is passed to its setter only when composer.O is true or the value read
            // by composer.G() differs from rootKeyHash, so an unchanged hash is not stored again.
            if (composer.O || composer.G() != rootKeyHash) {
                com.anthropic.models.a_2.x(rootKeyHash, composer, rootKeyHash, setKeyHash)
            }
            val setModifier = v0.j_2.d
            L.d_2.T(composer, setModifier, rootMaterialized)

            // Header: title, step counter and progress
            val padding = 16f
            val headerModifier = androidx.compose.foundation.layout.a_2.l(modifier, padding, padding, padding, 0.0f, 8)
            val headerPolicy = t.q_2.a(top, start, composer, 0)
            val headerKeyHash = composer.P
            val headerLocals = composer.m()
            val headerMaterialized = X.a_2.c(composer, headerModifier)
            composer.U()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.d0()
            }
            L.d_2.T(composer, setMeasurePolicy, headerPolicy)
            L.d_2.T(composer, setLocals, headerLocals)
            if (composer.O || composer.G() != headerKeyHash) {
                com.anthropic.models.a_2.x(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            L.d_2.T(composer, setModifier, headerMaterialized)
            // The typography and colorScheme locals are looked up here and reused by the step line
            // and the tip text further down.
            val title = if (isUpdate) "Update your setup" else "GLP Journey"
            val typography = w2_2.a
            val titleStyle = (composer.k(typography) as v2_2).e
            val bold = FontWeight.Bold
            val colorScheme = I.W_2.a
            q2_2.b(title, null, (composer.k(colorScheme) as I.U_2).a, 0L, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 65498)
            // stepNumber is 1-based for display, while pagerState.intValue indexes titles directly, so
            // intValue must stay within 0 until titles.size or the lookup throws. With intValue = 0 and four
            // titles this reads "Step 1 of 4 · " followed by titles[0].
            val stepNumber = pagerState.intValue + 1
            val titles = sectionTitles
            q2_2.b("Step " + stepNumber + " of " + titles.size + " \u00b7 " + titles[pagerState.intValue], null, (composer.k(colorScheme) as I.U_2).s, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131066)
            Widgets.VerticalGap(8, composer, 6)
            composer.Q(65156980)
            // WizardStepAction(1, pagerState) is built only on the first pass, when the slot still holds
            // the empty marker; later passes reuse that same instance.
            var progress = composer.G()
            val empty = Composer.Empty
            if (progress === empty) {
                progress = WizardStepAction(1, pagerState)
                composer.a0(progress)
            }
            val progressLambda = progress as Function0<Any?>
            composer.p(false)
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            // fillWidth gives the progress bar the full width, and the same value later becomes
            // the base of the bottom row's modifier.
            I.Z0_2.b(progressLambda, fillWidth, 0L, 0L, 0, 0.0f, null, composer, 54)
            // This composer.p(true) follows the header's content; the body, the bottom row and the
            // root each end with the same call.
            composer.p(true)

            // Scrollable body holding the current step's cards
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) gives the body weight 1 with fill, so inside the
            // column it takes the height left after the header and the bottom row, which keeps the
            // buttons in view however many cards the step shows.
            val bodyModifier = androidx.compose.foundation.layout.a_2.i(f1.a_2.I(LayoutWeightElement(1.0f, true),
                    f1.a_2.v(composer)), padding)
            val bodyPolicy = t.q_2.a(t.f_2(14), start, composer, 6)
            val bodyKeyHash = composer.P
            val bodyLocals = composer.m()
            val bodyMaterialized = X.a_2.c(composer, bodyModifier)
            composer.U()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.d0()
            }
            L.d_2.T(composer, setMeasurePolicy, bodyPolicy)
            L.d_2.T(composer, setLocals, bodyLocals)
            if (composer.O || composer.G() != bodyKeyHash) {
                com.anthropic.models.a_2.x(bodyKeyHash, composer, bodyKeyHash, setKeyHash)
            }
            L.d_2.T(composer, setModifier, bodyMaterialized)
            // The page index picks the cards: 0 the profile card, 1 the medication and dosing
            // cards, 2 the frequency card, and any value above 2 the last branch; negative values
            // never get here because the titles lookup above throws first. Each branch pairs
            // composer.Q with its own key and a closing composer.p(false).
            when (pagerState.intValue) {
                0 -> {
                    composer.Q(65168341)
                    // Unlike the button actions, these content objects are built anew on every
                    // pass; each is wrapped by T.f_2.b with its own integer key before going to
                    // Widgets.SectionCard.
                    val aboutYou = AboutYouContent(profileState, heightState, weightState, ageState, activityState, 1)
                    Widgets.SectionCard(null, "About you", null, T.f_2.b(-923200907, aboutYou, composer), composer, 3120, 5)
                    composer.p(false)
                }
                1 -> {
                    composer.Q(2021178612)
                    val medicationPicker = SectionCardLambda(medicationState, doseState, frequencyState, routeState, 0)
                    Widgets.SectionCard(null, "Which medication?", null, T.f_2.b(-777688802, medicationPicker, composer), composer, 3120, 5)
                    Widgets.SectionCard(null, "How do you take it?", null,
                            T.f_2.b(720895445, DoseFieldsContent(medicationChoice, reminderState, medicationState, routeState, 3), composer), composer, 3120, 5)
                    composer.p(false)
                }
                2 -> {
                    composer.Q(65276067)
                    Widgets.SectionCard(null, "How often do you take a dose?", null,
                            T.f_2.b(393519869, DoseFieldsContent(startWeight, frequencyState, doseUnit, doseTime), composer), composer, 3120, 5)
                    composer.p(false)
                }
                else -> {
                    composer.Q(2024441238)
                    Widgets.SectionCard(null, "What you have on hand", null,
                            T.f_2.b(-709197890, SuppliesContent(medicationChoice, startWeight, reminderState, notesState, trackingState, appointmentState, symptomState), composer),
                            composer, 3120, 5)
                    Widgets.SectionCard(null, "Optional tracking", null, T.f_2.b(-284555275, TrackingOrPhotosContent(sideEffectState, reminderTimeState, 0), composer), composer, 3120,
                            5)
                    // Only this last branch shows the tip text, styled with the typography's l
                    // entry and the same s colour as the step line.
                    val tipStyle = (composer.k(typography) as v2_2).l
                    q2_2.b("Tip: afterwards, open Settings to connect Samsung Health, pick your Google calendar and add your Claude API key.",
                            null, (composer.k(colorScheme) as I.U_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, tipStyle, composer, 6, 65530)
                    composer.p(false)
                }
            }
            composer.p(true)

            // Bottom row: back or close button, then the continue / save button
            val rowModifier = androidx.compose.foundation.layout.a_2.i(fillWidth, padding)
            val rowPolicy = t.b0_2.b(t.f_2(12), Alignment.Top, composer, 6)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = X.a_2.c(composer, rowModifier)
            composer.U()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.d0()
            }
            L.d_2.T(composer, setMeasurePolicy, rowPolicy)
            L.d_2.T(composer, setLocals, rowLocals)
            if (composer.O || composer.G() != rowKeyHash) {
                com.anthropic.models.a_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            L.d_2.T(composer, setModifier, rowMaterialized)
            val rowScope = t.e0_2.a
            // A back button shows only when the page index is above 0; on page 0 an update shows a
            // close button built from CodedAction(12) instead, and a first-time setup shows
            // neither, which leaves the continue button alone in the row.
            if (pagerState.intValue > 0) {
                composer.Q(65384216)
                composer.Q(65384642)
                // As with the progress action, WizardStepAction(2, pagerState) is stored on the
                // first pass and reused afterwards.
                var back = composer.G()
                if (back === empty) {
                    back = WizardStepAction(2, pagerState)
                    composer.a0(back)
                }
                val onBack = back as Function0<Unit>
                composer.p(false)
                val backModifier = rowScope.a(modifier)
                b1_2.h(onBack, backModifier, false, null, null, null, null, SetupButtonLabels.backLabel, composer, 805306374, 508)
                composer.p(false)
            } else {
                // When isUpdate is false, composer.Q runs with its own key and nothing else, so
                // both paths still reach the shared composer.p(false) below.
                if (isUpdate) {
                    composer.Q(65387390)
                    composer.Q(65387814)
                    var close = composer.G()
                    if (close === empty) {
                        close = CodedAction(12)
                        composer.a0(close)
                    }
                    val onClose = close as Function0<Unit>
                    composer.p(false)
                    b1_2.h(onClose, rowScope.a(modifier), false, null, null, null, null, SetupButtonLabels.closeLabel, composer, 805306374, 508)
                } else {
                    composer.Q(2027137866)
                }
                composer.p(false)
            }
            // rowScope.a(modifier) is applied to every button in this row, so the back or close
            // button and the continue button are laid out the same way.
            val nextModifier = rowScope.a(modifier)
            composer.Q(65393292)
            // The non-short-circuiting or makes every composer.h and composer.f call run on each
            // pass, even after an earlier one returned true; switching to || would skip the later
            // calls.
            val inputsChanged = composer.h(appData) or composer.f(startWeight) or composer.f(medicationChoice) or
                    composer.h(context) or composer.h(medicationPlan) or composer.h(navigator)
            var save = composer.G()
            // Unlike the back and close actions, SetupNextAction is rebuilt whenever inputsChanged
            // is true, not only on the first pass. Only the six values checked above trigger this;
            // the MutableState holders, the MutableLongState values and pagerState are not part of
            // the check.
            if (inputsChanged || save === empty) {
                save = SetupNextAction(pagerState, appData, startWeight, medicationChoice, context, medicationPlan, navigator,
                        heightState, weightState, ageState, profileState, activityState, sideEffectState, reminderTimeState,
                        doseUnit, reminderState, notesState, trackingState, medicationState, doseState, frequencyState,
                        doseTime, appointmentState, symptomState)
                composer.a0(save)
            }
            val onSave = save as Function0<Unit>
            composer.p(false)
            // NextButtonLabel receives isUpdate and pagerState, and it is wrapped with its own key
            // the same way the cards are.
            val buttonContent = T.f_2.b(1583836141, NextButtonLabel(isUpdate, pagerState), composer)
            // isEnabled is passed only to the continue button.
            b1_2.b(onSave, nextModifier, isEnabled, null, null, null, null, null, buttonContent, composer, 805306368, 504)
            // The first composer.p(true) follows the row's buttons and the second follows the root
            // column.
            composer.p(true)
            composer.p(true)
        }
        return Unit
    }
}
