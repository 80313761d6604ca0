/*
 * Fills a section card column in one of two ways, chosen by kind. Kind 0 emits two rows, each a
 * weighted text followed by a control. The calories row reads a Boolean from dataState and updates
 * through SectionCheckedChange(dataState, 0), and the exercise row does the same with flagState
 * and code 1. Any other kind reads AppData from dataState and emits a row of two equal-width
 * columns for the first and the last ProgressPhoto, each a clickable PhotoImage wired to
 * DeletePhotoAction plus a date and weight caption. dataState must therefore hold a Boolean for
 * kind 0 and AppData for every other kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reminders2

import L.*
import I.*

import I.q2_2
import I.v2_2
import I.w2_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.ProgressPhoto
import dates.DateFormats
import images.PhotoImage

/**
 * Section card contents: kind 0 shows the calorie/exercise tracking toggles,
 * any other kind shows the first and last progress photos side by side.
 */
class TrackingOrPhotosContent(
    val dataState: MutableState<Any?>,
    val flagState: MutableState<Any?>,
    val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // The states, Composer.Empty and the base Modifier are read once here and shared by both
        // branches and by both rows of kind 0.
        val flagState = this.flagState
        val empty = Composer.Empty
        val dataState = this.dataState
        val modifier = Modifier
        when (this.kind) {
            0 -> {
                // When changed masked with 0x11 equals 16 and composer.x() returns true, only
                // composer.L() runs and nothing is emitted; the photo branch applies the same
                // test.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val verticalAlignment = Alignment.CenterVertically
                    val arrangement = Arrangement.Start
                    // Both toggle rows are built with this same arrangement, vertical alignment
                    // and the plain Modifier, so they line up alike.
                    val rowPolicy = t.b0_2.b(arrangement, verticalAlignment, composer, 48)
                    // Each layout node opens with U(), then sets its measure policy, local map,
                    // key hash and modifier through the v0.j_2 setters, and is paired with a
                    // p(true) after its children.
                    val compositeKey = composer.P
                    val localMap = composer.m()
                    val materialized = X.a_2.c(composer, modifier)
                    val constructor = v0.j_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.d0()
                    }
                    val setMeasurePolicy = v0.j_2.f
                    L.d_2.T(composer, setMeasurePolicy, rowPolicy)
                    val setLocalMap = v0.j_2.e
                    L.d_2.T(composer, setLocalMap, localMap)
                    val setCompositeKeyHash = v0.j_2.g
                    // The key hash setter runs on the composer.O path or when the value read back
                    // differs from compositeKey.
                    if (composer.O || composer.G() != compositeKey) {
                        com.anthropic.models.a_2.x(compositeKey, composer, compositeKey, setCompositeKeyHash)
                    }
                    val setModifier = v0.j_2.d
                    L.d_2.T(composer, setModifier, materialized)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // Weight 1 with fill true lets the label take the row's leftover width, so the
                    // control after it sits at the trailing edge.
                    q2_2.b("Calories & protein", LayoutWeightElement(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 131068)
                    // Reading dataState.value here ties this row to dataState, and a non-Boolean
                    // value makes the cast throw.
                    val caloriesChecked = dataState.value as Boolean
                    composer.Q(-462142233)
                    var onCaloriesChecked = composer.G()
                    // The handler is created only while the slot read back holds the Composer.Empty
                    // marker. It is then stored with a0, so later passes reuse the same
                    // SectionCheckedChange.
                    if (onCaloriesChecked === empty) {
                        onCaloriesChecked = SectionCheckedChange(dataState, 0)
                        composer.a0(onCaloriesChecked)
                    }
                    composer.p(false)
                    androidx.compose.material3.a_2.a(caloriesChecked, onCaloriesChecked as (Boolean) -> Unit, null,
                        false, null, composer, 48)
                    // This p(true) ends the calories row before the exercise row opens, so the two
                    // rows are siblings in the column.
                    composer.p(true)
                    // The second row reuses the constructor and setter references taken for the
                    // first row; only its own policy, key, local map and modifier are read anew.
                    val secondRowPolicy = t.b0_2.b(arrangement, verticalAlignment, composer, 48)
                    val secondCompositeKey = composer.P
                    val secondLocalMap = composer.m()
                    val secondMaterialized = X.a_2.c(composer, modifier)
                    composer.U()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.d0()
                    }
                    L.d_2.T(composer, setMeasurePolicy, secondRowPolicy)
                    L.d_2.T(composer, setLocalMap, secondLocalMap)
                    if (composer.O || composer.G() != secondCompositeKey) {
                        com.anthropic.models.a_2.x(secondCompositeKey, composer, secondCompositeKey, setCompositeKeyHash)
                    }
                    L.d_2.T(composer, setModifier, secondMaterialized)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    q2_2.b("Exercise & steps", LayoutWeightElement(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 131068)
                    // flagState also goes to DeletePhotoAction in the photo branch, so this switch and
                    // the photo clicks share one state.
                    val exerciseChecked = flagState.value as Boolean
                    composer.Q(-462135002)
                    var onExerciseChecked = composer.G()
                    if (onExerciseChecked === empty) {
                        // As for calories, this handler is created once while the slot is empty
                        // and never rebuilt, even if flagState later refers to another instance.
                        onExerciseChecked = SectionCheckedChange(flagState, 1)
                        composer.a0(onExerciseChecked)
                    }
                    composer.p(false)
                    androidx.compose.material3.a_2.a(exerciseChecked, onExerciseChecked as (Boolean) -> Unit, null,
                        false, null, composer, 48)
                    composer.p(true)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // The photo row uses t.f_2(8) as its arrangement together with Alignment.Top,
                    // so columns of different height line up at their top.
                    val rowPolicy = t.b0_2.b(t.f_2(8), Alignment.Top, composer, 6)
                    val compositeKey = composer.P
                    val localMap = composer.m()
                    val materialized = X.a_2.c(composer, modifier)
                    val constructor = v0.j_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.d0()
                    }
                    L.d_2.T(composer, v0.j_2.f, rowPolicy)
                    L.d_2.T(composer, v0.j_2.e, localMap)
                    val setCompositeKeyHash = v0.j_2.g
                    if (composer.O || composer.G() != compositeKey) {
                        com.anthropic.models.a_2.x(compositeKey, composer, compositeKey, setCompositeKeyHash)
                    }
                    L.d_2.T(composer, v0.j_2.d, materialized)
                    // With a single photo, firstOrNull and lastOrNull return the same object, so
                    // that photo fills both columns. This Q call is matched by the p(false) after
                    // the loop, and p(true) then closes the row.
                    composer.Q(2048366602)
                    // First and last progress photo
                    for (photo in listOf(
                        (dataState.value as AppData).photos.firstOrNull(),
                        (dataState.value as AppData).photos.lastOrNull(),
                    ) as List<ProgressPhoto>) {
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                        }
                        // Each column gets weight 1 with fill, so the two columns split the row
                        // width equally.
                        val element = LayoutWeightElement(1.0f, true)
                        // Inside each column, the image and caption stack from the top and align
                        // to the start edge.
                        val columnPolicy = t.q_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                        val photoCompositeKey = composer.P
                        val photoLocalMap = composer.m()
                        val photoMaterialized = X.a_2.c(composer, element)
                        val photoConstructor = v0.j_2.b
                        composer.U()
                        if (composer.O) {
                            composer.l(photoConstructor)
                        } else {
                            composer.d0()
                        }
                        L.d_2.T(composer, v0.j_2.f, columnPolicy)
                        L.d_2.T(composer, v0.j_2.e, photoLocalMap)
                        val photoSetCompositeKeyHash = v0.j_2.g
                        if (composer.O || composer.G() != photoCompositeKey) {
                            com.anthropic.models.a_2.x(photoCompositeKey, composer, photoCompositeKey, photoSetCompositeKeyHash)
                        }
                        L.d_2.T(composer, v0.j_2.d, photoMaterialized)
                        val file = photo.file
                        val imageModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.a)
                        composer.Q(-4659064)
                        // Keying on photo means a different ProgressPhoto gets a new
                        // DeletePhotoAction, while the same photo keeps its stored one; flagState
                        // is captured at creation.
                        val photoChanged = composer.f(photo)
                        var onClick = composer.G()
                        if (photoChanged || onClick === empty) {
                            onClick = DeletePhotoAction(photo, flagState, 0)
                            composer.a0(onClick)
                        }
                        composer.p(false)
                        // The click handler becomes part of the image modifier, so a tap anywhere
                        // on the image runs DeletePhotoAction.
                        PhotoImage.show(file, imageModifier.clickable(onClick = onClick as () -> Unit), 900, composer, 384, 0)
                        val date = DateFormats.formatDate(photo.at)
                        val weightLb = photo.weightLb
                        // The caption is the formatted date, plus a middle dot and the weight with
                        // one decimal when weightLb is non-null: 182.46 gives " · 182.5 lb".
                        // String.format uses the default locale, so the decimal separator follows
                        // it; a null weight leaves the date alone.
                        q2_2.b(date + (if (weightLb != null) String.format(" \u00b7 %.1f lb", weightLb.toDouble()) else ""),
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(w2_2.a) as v2_2).l, composer,
                            0, 65534)
                        // This p(true) closes this photo's column, pairing with the U() at its
                        // start, before the next photo opens its own.
                        composer.p(true)
                    }
                    composer.p(false)
                    composer.p(true)
                }
            }
        }
    }

}
