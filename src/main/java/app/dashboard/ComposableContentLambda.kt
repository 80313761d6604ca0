/*
 * Holds six composable bodies in one Function2 class, picked by id, with first and second cast to
 * each branch's own types. The pairs are route and nav controller, label function and value, label
 * list and selected-index state, context and photo, photo and dialog state, or plan and plan
 * change. Every branch first runs the same guard on changed and composer.x() to decide between
 * calling composer.L() and emitting content. Click callbacks are read back with composer.G() and
 * replaced through composer.a0() only when a key check reports a change or the value read is
 * Composer.Empty. A capture of the wrong type throws ClassCastException when invoke runs.
 */
package app.dashboard

import L.*
import I.E0_2
import I.b1_2
import I.b2_2
import I.q2_2
import photos.SharePhotoAction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import android.content.Context
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.ProgressPhoto
import components.SelectIndexLambda
import components.TextContentLambda
import app.plan.doseLabel
import schedule.DoseSchedule
import schedule.PlanChange
import schedule.PlanChangeAction
import screens.PhotoActionLambda
import screens.PhotoComposableSingletons
import screens.StateActionLambda
import t.b0_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Composable content bodies; [id] selects the body, [first] and [second] are its captured values. */
class ComposableContentLambda(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        val empty = Composer.Empty
        val second = this.second
        val first = this.first
        when (id) {
            0 -> {
                // composer.L() is called only when the low two bits of changed are exactly 2 and
                // composer.x() returns true. For example, changed = 6 gives 6 and 3 = 2, so
                // composer.x() decides, while changed = 1 or 0 always emits the content.
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // The route list is rebuilt on every composition from NavigationItems.items.
                    val routes = (NavigationItems.items as List<NavTab>).map { it.route }
                    // first may be null, and a null route is never in routes, because NavTab.route
                    // is a non-null String, so nothing is shown.
                    val route = first as String?
                    // The bottom bar is shown only on tab routes.
                    if (route in routes) {
                        // second is cast to NavHostController only on this path, so a wrong second
                        // throws only when the route matches a tab. The content lambda gets id 0,
                        // the route and the controller.
                        E0_2.a(
                            null, 0L, 0L, 0.0f, null,
                            T.f_2.b(-1533248274, DashboardSectionContent(0, route, second as NavHostController), composer),
                            composer,
                            196608,
                        )
                    }
                }
                return Unit
            }
            1 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val label = first as Function1<Any?, Any?>
                    q2_2.b(
                        label.invoke(second) as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 131070,
                    )
                }
                return Unit
            }
            2 -> {
                // This is the shared guard with its test inverted. The list is emitted and the
                // branch returns, unless the low two bits equal 2 and composer.x() is true, in
                // which case control falls through to composer.L().
                if ((changed and 3) != 2 || !composer.x()) {
                    (first as List<*>).forEachIndexed { index, item ->
                        val label = item as String
                        // second is cast inside the loop, so an empty list never touches it and
                        // emits nothing. With items A, B and C and intValue 1, only B is selected,
                        // and an intValue outside 0..2 selects none.
                        val selectedIndex = second as MutableIntState
                        // selectedIndex.intValue holds the chosen position, so at most one item is
                        // marked selected.
                        val selected = selectedIndex.intValue == index
                        composer.Q(1213733028)
                        // `or` rather than `||` runs both checks on every item, so the index check
                        // still runs when the state check already reports a change.
                        val keysChanged = composer.f(selectedIndex) or composer.d(index)
                        var onClick = composer.G()
                        if (keysChanged || onClick === empty) {
                            // Each item gets its own SelectIndexLambda holding its position and
                            // the one shared state, so clicking any item rewrites the same
                            // intValue.
                            onClick = SelectIndexLambda(index, selectedIndex)
                            composer.a0(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onSelect = onClick as Function0<Unit>
                        composer.p(false)
                        b2_2.b(
                            24576, 0L, 0L, composer,
                            T.f_2.b(-244438870, TextContentLambda(label, 4), composer),
                            null, onSelect, selected, false,
                        )
                    }
                    return Unit
                }
                composer.L()
                return Unit
            }
            3 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(9709033)
                    val context = first as Context
                    val contextChanged = composer.h(context)
                    val photo = second as ProgressPhoto
                    // The context is checked with composer.h and the photo with composer.f. Either
                    // one reporting a change builds a new SharePhotoAction for the pair.
                    val keysChanged = contextChanged or composer.f(photo)
                    var onClick = composer.G()
                    if (keysChanged || onClick === empty) {
                        onClick = SharePhotoAction(context, photo)
                        composer.a0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = onClick as Function0<Unit>
                    composer.p(false)
                    b1_2.i(
                        action, null, false, null, null, null,
                        PhotoComposableSingletons.photoButtonContent, composer, 805306368,
                    )
                }
                return Unit
            }
            4 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Row holding the confirm and dismiss buttons.
                    val rootModifier = Modifier
                    // The row places its children from the start edge with top alignment, so the
                    // confirm button comes before the dismiss button.
                    val measurePolicy: MeasurePolicy = b0_2.b(Arrangement.Start, Alignment.Top, composer, 0)
                    val keyHash = composer.P
                    val locals: CompositionLocalMap = composer.m()
                    val modifier = X.a_2.c(composer, rootModifier)
                    val factory = v0.j_2.b
                    composer.U()
                    // When composer.O is true the node goes through composer.l(factory), otherwise
                    // composer.d0() is called; either way the same values are set on it next.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    L.d_2.T(composer, v0.j_2.f, measurePolicy)
                    L.d_2.T(composer, v0.j_2.e, locals)
                    val setKeyHash = v0.j_2.g
                    // The key hash is written only when composer.O is true or the value from
                    // composer.G() differs from composer.P.
                    if (composer.O || composer.G() != keyHash) {
                        com.anthropic.models.a_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    L.d_2.T(composer, v0.j_2.d, modifier)
                    composer.Q(391135412)
                    val photo = first as ProgressPhoto
                    val photoChanged = composer.f(photo)
                    var onConfirm = composer.G()
                    val dialogState = second as MutableState<Any?>
                    // Only the photo is a key here. A new dialogState object with the same photo
                    // keeps the confirm lambda built with the earlier state.
                    if (photoChanged || onConfirm === empty) {
                        onConfirm = PhotoActionLambda(photo, dialogState, 1)
                        composer.a0(onConfirm)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val confirmAction = onConfirm as Function0<Unit>
                    composer.p(false)
                    b1_2.i(
                        confirmAction, null, false, null, null, null,
                        PhotoComposableSingletons.confirmButtonContent, composer, 805306368,
                    )
                    composer.Q(391145040)
                    var onDismiss = composer.G()
                    // The dismiss lambda has no key check at all, so it is built once, when the
                    // slot reads Composer.Empty, and then reused.
                    if (onDismiss === empty) {
                        onDismiss = StateActionLambda(dialogState, 6)
                        composer.a0(onDismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val dismissAction = onDismiss as Function0<Unit>
                    composer.p(false)
                    b1_2.i(
                        dismissAction, null, false, null, null, null,
                        PhotoComposableSingletons.dismissButtonContent, composer, 805306374,
                    )
                    // composer.p(true) is the last call of the sequence opened by composer.U();
                    // the p(false) calls above each follow one of the composer.Q groups.
                    composer.p(true)
                }
                return Unit
            }
            else -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // This branch runs for any id other than 0 to 4.
                    val plan = first as MedicationPlan
                    val currentDose = DoseSchedule.currentDoseLabel(plan)
                    val change = second as PlanChange
                    val newDose = doseLabel(plan, change.target)
                    val maintenance = PlanChangeAction.START_MAINTENANCE
                    // With a current label A and a target label B, the text reads "A → B."
                    // followed by the reminder note. When the action is START_MAINTENANCE it reads
                    // "A → B (maintenance)." instead.
                    q2_2.b(
                        currentDose + " \u2192 " + newDose + (if (change.action == maintenance) " (maintenance)" else "") +
                            ".\n\nYour reminder and calendar event will be updated. Make sure this matches what your prescriber has approved.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070,
                    )
                }
                return Unit
            }
        }
    }
}
