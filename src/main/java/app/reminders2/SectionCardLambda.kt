@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reminders2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.valtafen.glpjourney.data.AppData
import components.Components
import groups.ComposerGroups
import labels.LabelLambda
import layout.RowItems
import layout.RowLayouts
import material.Buttons
import material.TextFields
import material.Texts
import meds.Medications

@Suppress("UNCHECKED_CAST")
class SectionCardLambda(
    private val kind: MutableState<Any?>,
    private val paid: MutableState<Any?>,
    private val maint: MutableState<Any?>,
    private val extra: MutableState<Any?>,
    private val variant: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Composer.Empty marks a remember slot that has not been written yet, so each "== empty"
        // check below is true only the first time that slot is composed.
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                // The body is skipped only when the change flags report nothing new and the
                // composer allows skipping. Otherwise the whole body runs again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val medications = Medications.all
                    InputFields.choices
                    // In this variant kind holds the medication key as a String. Casting any other
                    // type here throws ClassCastException.
                    val selected = Medications.byKey(kind.value as String?)
                    // The group keys are fixed numbers and every start needs its matching end.
                    // Changing a key, or moving a remember call between groups, throws away the
                    // cached callbacks.
                    composer.startReplaceGroup(-1810734142)
                    var rememberedLabel = composer.rememberedValue()
                    if (rememberedLabel == empty) {
                        // Created once and then reused from the slot, so optionPicker gets the
                        // same label function instance on every recomposition.
                        rememberedLabel = LabelLambda(28)
                        composer.updateRememberedValue(rememberedLabel)
                    }
                    val label = rememberedLabel as Function1<Any?, Any?>
                    // switchGroup's result is checked against empty just like rememberedValue, so
                    // its slot is filled on first composition only.
                    var rememberedSelect = ComposerGroups.switchGroup(composer, false, -1810733487)
                    if (rememberedSelect == empty) {
                        // The cached callback captures these four state holders. If this lambda
                        // were later built with different MutableState instances, the callback
                        // would keep writing to the first ones.
                        rememberedSelect = MedicationSelectLambda(kind, paid, maint, extra)
                        composer.updateRememberedValue(rememberedSelect)
                    }
                    val onSelect = rememberedSelect as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    Components.optionPicker(medications, selected, label, onSelect, composer, 3520)
                    Components.verticalGap(8, composer, 6)
                    val current = Medications.byKey(kind.value as String?)
                    // A value of exactly "custom" switches the dose input to free text. Any other
                    // key, or null, uses the variant picker below.
                    if ((kind.value as String?) == "custom") {
                        // Free-text entry for a custom medication
                        composer.startReplaceGroup(-297768121)
                        val dose = paid.value as String?
                        val fullWidth = androidx.compose.foundation.layout.c_2.a
                        composer.startReplaceGroup(-1810719035)
                        var rememberedChange = composer.rememberedValue()
                        if (rememberedChange == empty) {
                            // Variant 20 stores the typed text into paid unchanged.
                            rememberedChange = ValueUpdateLambda(paid, 20)
                            composer.updateRememberedValue(rememberedChange)
                        }
                        val onChange = rememberedChange as Function1<Any?, Any?>
                        composer.endReplaceGroup()
                        TextFields.outlinedTextField(
                            dose, onChange, fullWidth, false, null, FieldSlots.label, null, null, null, null, null, null, true, 0, 0,
                            null, null, composer, 1573296, 12582912, 8257464
                        )
                        composer.endReplaceGroup()
                    } else {
                        // Pick among the known variants, always offering "Compounded"
                        composer.startReplaceGroup(-297569442)
                        // distinct keeps the first occurrence, so a list that already contains
                        // "Compounded" shows it once at its original position. For example, ["A",
                        // "Compounded"] stays as two entries.
                        val variants = (current.variants + "Compounded").distinct()
                        // paid holds the chosen dose as text. If it matches none of the variants,
                        // it is still passed through as the selection.
                        val dose = paid.value as String?
                        composer.startReplaceGroup(-1810711619)
                        var rememberedVariantLabel = composer.rememberedValue()
                        if (rememberedVariantLabel == empty) {
                            rememberedVariantLabel = LabelLambda(29)
                            composer.updateRememberedValue(rememberedVariantLabel)
                        }
                        val variantLabel = rememberedVariantLabel as Function1<Any?, Any?>
                        var rememberedPick = ComposerGroups.switchGroup(composer, false, -1810711355)
                        if (rememberedPick == empty) {
                            // Variant 21 stores the picked variant string into paid.
                            rememberedPick = ValueUpdateLambda(paid, 21)
                            composer.updateRememberedValue(rememberedPick)
                        }
                        val onPick = rememberedPick as Function1<Any?, Any?>
                        composer.endReplaceGroup()
                        Components.optionPicker(variants, dose, variantLabel, onPick, composer, 3456)
                        composer.endReplaceGroup()
                    }
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val centerVertically = Alignment.CenterVertically
                    val modifier = Modifier
                    val start = Arrangement.Start

                    // Calories row: label and tracking switch
                    val caloriesPolicy = RowLayouts.measurePolicy(start, centerVertically, composer, 48)
                    val caloriesHash = composer.compoundKeyHash
                    val caloriesLocals = composer.currentCompositionLocalMap
                    val caloriesModifier = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // On first composition a new layout node is created. On later passes the
                    // existing one is reused. Each start here needs the endNode that closes the
                    // row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(caloriesPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(caloriesLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insert, or when the slot's stored value differs
                    // from the current hash. This avoids pushing an unchanged hash to the node.
                    if (composer.inserting || composer.rememberedValue() != caloriesHash) {
                        com.anthropic.models.a_2.x(caloriesHash, composer, caloriesHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(caloriesModifier, setModifier)
                    val rowItems = RowItems
                    Texts.text(
                        "Calories & protein", rowItems.weighted(modifier), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        131068
                    )
                    // In this variant kind holds AppData, not a String key. The same state field
                    // carries a different type per variant.
                    val trackCalories = (kind.value as AppData).settings.trackCalories
                    composer.startReplaceGroup(2015018870)
                    var rememberedCaloriesToggle = composer.rememberedValue()
                    if (rememberedCaloriesToggle == empty) {
                        // Variant 10 posts a repository update with the new checked value and
                        // returns Unit.
                        rememberedCaloriesToggle = ItemLabelLambda(10)
                        composer.updateRememberedValue(rememberedCaloriesToggle)
                    }
                    val onCaloriesToggle = rememberedCaloriesToggle as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    androidx.compose.material3.a_2.a(trackCalories, onCaloriesToggle, null, false, null, composer, 48)
                    composer.endNode()

                    // Exercise row: label and tracking switch
                    val exercisePolicy = RowLayouts.measurePolicy(start, centerVertically, composer, 48)
                    val exerciseHash = composer.compoundKeyHash
                    val exerciseLocals = composer.currentCompositionLocalMap
                    val exerciseModifier = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(exercisePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(exerciseLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != exerciseHash) {
                        com.anthropic.models.a_2.x(exerciseHash, composer, exerciseHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(exerciseModifier, setModifier)
                    Texts.text(
                        "Exercise & steps", rowItems.weighted(modifier), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        131068
                    )
                    val trackExercise = (kind.value as AppData).settings.trackExercise
                    composer.startReplaceGroup(2015027798)
                    var rememberedExerciseToggle = composer.rememberedValue()
                    if (rememberedExerciseToggle == empty) {
                        // Variant 11 posts the matching update for the exercise setting.
                        rememberedExerciseToggle = ItemLabelLambda(11)
                        composer.updateRememberedValue(rememberedExerciseToggle)
                    }
                    val onExerciseToggle = rememberedExerciseToggle as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    androidx.compose.material3.a_2.a(trackExercise, onExerciseToggle, null, false, null, composer, 48)
                    composer.endNode()

                    // Targets row: kcal target and weekly exercise minutes
                    val targetsPolicy = RowLayouts.measurePolicy(Arrangement.spacedBy(8.dp), Alignment.Top, composer, 6)
                    val targetsHash = composer.compoundKeyHash
                    val targetsLocals = composer.currentCompositionLocalMap
                    val targetsModifier = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(targetsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(targetsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != targetsHash) {
                        com.anthropic.models.a_2.x(targetsHash, composer, targetsHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(targetsModifier, setModifier)
                    // The kcal target stays as raw text in paid. Nothing here parses or validates
                    // it.
                    val kcalTarget = paid.value as String?
                    composer.startReplaceGroup(2015035154)
                    var rememberedKcalChange = composer.rememberedValue()
                    if (rememberedKcalChange == empty) {
                        rememberedKcalChange = TextChangeLambda(paid, 28)
                        composer.updateRememberedValue(rememberedKcalChange)
                    }
                    val onKcalChange = rememberedKcalChange as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    Components.numberField("Daily kcal target", kcalTarget, onKcalChange, rowItems.weighted(modifier), null, false, composer, 196998, 16)
                    // maint holds the weekly exercise minutes as raw text, in the same way as the
                    // kcal field.
                    val exerciseMinutes = maint.value as String?
                    composer.startReplaceGroup(2015038897)
                    var rememberedMinutesChange = composer.rememberedValue()
                    if (rememberedMinutesChange == empty) {
                        rememberedMinutesChange = TextChangeLambda(maint, 29)
                        composer.updateRememberedValue(rememberedMinutesChange)
                    }
                    val onMinutesChange = rememberedMinutesChange as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    Components.numberField("Exercise min / wk", exerciseMinutes, onMinutesChange, rowItems.weighted(modifier), null, false, composer, 196998, 16)
                    composer.endNode()

                    Components.verticalGap(8, composer, 6)
                    composer.startReplaceGroup(314188996)
                    var rememberedSave = composer.rememberedValue()
                    if (rememberedSave == empty) {
                        // The save handler is built once from the three state holders, not from
                        // their current values.
                        rememberedSave = SaveTargetsLambda(paid, maint, extra)
                        composer.updateRememberedValue(rememberedSave)
                    }
                    val onSave = rememberedSave as Function0<Any?>
                    composer.endReplaceGroup()
                    Buttons.button(
                        onSave, androidx.compose.foundation.layout.c_2.a, false, null, null, null, null, ButtonSlots.content, composer,
                        805306422, 508
                    )
                }
            }
        }
    }
}
