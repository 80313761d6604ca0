/*
 * Renders one of five pieces of content chosen by kind, all bound to visibleState. Kind 0 builds a
 * row holding a "Dose" text and a control given visibleState's Boolean with a CheckedChange
 * handler. Kinds 1, 2, 3 and every other value each build a StateClick on visibleState, with codes
 * 2, 3, 9 and 10, and hand it to a button call. Each handler is kept in the composer between
 * passes instead of being recreated.
 */
package app.reminders2

import L.*
import I.*
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import I.b1_2
import I.q2_2
import I.v2_2
import I.w2_2

/** Small composable pieces bound to one state: the dose toggle row (kind 0) and buttons (other kinds). */
class JourneyScreenContent(
    val visibleState: MutableState<Any?>,
    val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                // Each branch runs only composer.L() when changed masked with 3 equals 2 and
                // composer.x() returns true; otherwise it emits its content.
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val verticalAlignment = Alignment.CenterVertically
                    val modifier = Modifier
                    // The row policy is built from Arrangement.Start and
                    // Alignment.CenterVertically, so children start at the leading edge and are
                    // centred vertically.
                    val rowPolicy = t.b0_2.b(Arrangement.Start, verticalAlignment, composer, 48)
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
                    // The key hash setter runs on the composer.O path, or when the value read back
                    // differs from compositeKey, so an unchanged key is not written again.
                    if (composer.O || composer.G() != compositeKey) {
                        com.anthropic.models.a_2.x(compositeKey, composer, compositeKey, setCompositeKeyHash)
                    }
                    L.d_2.T(composer, v0.j_2.d, materialized)
                    // The text style is field n of the v2_2 read through composer.k(w2_2.a).
                    q2_2.b("Dose", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(w2_2.a) as v2_2).n,
                        composer, 6, 65534)
                    val state = this.visibleState
                    // visibleState must hold a Boolean here; any other value makes this cast throw
                    // ClassCastException.
                    val checked = state.value as Boolean
                    composer.Q(1560072902)
                    // Passing state to composer.f means a different visibleState instance yields a
                    // fresh CheckedChange; otherwise the stored one is reused.
                    val stateChanged = composer.f(state)
                    var onChecked = composer.G()
                    if (stateChanged || onChecked === Composer.Empty) {
                        onChecked = CheckedChange(state, 1)
                        composer.a0(onChecked)
                    }
                    composer.p(false)
                    androidx.compose.material3.a_2.a(checked, onChecked as (Boolean) -> Unit, null, false, null,
                        composer, 0)
                    // This p(true) pairs with the composer.U() above, as each p(false) pairs with
                    // a Q call.
                    composer.p(true)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(-290106478)
                    // Unlike kind 0, kinds 1 to 3 and the default never pass visibleState to
                    // composer.f, so the StateClick built on the first pass stays in use for this
                    // slot.
                    var onClick = composer.G()
                    if (onClick === Composer.Empty) {
                        onClick = StateClick(this.visibleState, 2)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    b1_2.i(onClick as () -> Unit, null, false, null, null, null, PrimaryIcon.content, composer, 805306374)
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(-290108590)
                    var onClick = composer.G()
                    if (onClick === Composer.Empty) {
                        onClick = StateClick(this.visibleState, 3)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    // Kind 2 passes true as the first argument on every pass, whatever
                    // visibleState holds.
                    ToggleButton.render(true, onClick as () -> Unit, composer, 54, 0)
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(323587291)
                    var onClick = composer.G()
                    if (onClick === Composer.Empty) {
                        onClick = StateClick(this.visibleState, 9)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    b1_2.i(onClick as () -> Unit, null, false, null, null, null, SecondaryIcon.content, composer, 805306374)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(2015188886)
                    var onClick = composer.G()
                    val empty = Composer.Empty
                    val state = this.visibleState
                    if (onClick === empty) {
                        onClick = StateClick(state, 10)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    // The label lambda, keyed 1874027971, wraps ButtonLabel on the same
                    // visibleState, so handler and label read one state.
                    b1_2.i(onClick as () -> Unit, null, false, null, null, null,
                        T.f_2.b(1874027971, ButtonLabel(state, 2), composer), composer, 805306374)
                }
            }
        }
    }

}
