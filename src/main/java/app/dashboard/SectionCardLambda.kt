package app.dashboard

import L.*
import V2.a
import I.b1_2
import I.q2_2
import L.p_2
import V2.B_2
import W1.C_2
import W1.z_2
import j3.q_2
import screens.NavigateLambda
import screens.ScreensComposableSingletons
import t.W_2
import t.t_2

/** Padded nav host content ([id] 0) and the coach setup card body (other ids). */
class SectionCardLambda(
    @JvmField val navController: C_2,
    @JvmField val id: Int,
) : q_2<Any?, p_2, Int, B_2> {

    override fun invoke(receiver: Any?, composer: p_2, changed: Int): B_2 {
        when (id) {
            0 -> {
                val pad = receiver as W_2
                // Bit 6 unset means the caller left pad unknown, so compare it: 4 if changed, 2 if
                // not.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(pad)) 4 else 2) else changed
                // Example: changed 16 with pad unchanged gives dirty 18, 18 and 0x13 is 18, so the
                // body is skipped when composer.x() is true.
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.L()
                } else {
                    // The nav host is inset by the receiver's padding.
                    val modifier = androidx.compose.foundation.layout.a_2.h(X.l_2.a, pad)
                    composer.Q(1057982274)
                    val navController = this.navController
                    val controllerChanged = composer.h(navController)
                    var graphBuilder = composer.G()
                    // The graph builder is rebuilt only for a different controller or on first
                    // composition.
                    if (controllerChanged || graphBuilder === L.l_2.a) {
                        graphBuilder = NavGraphLambda(navController, 1)
                        composer.a0(graphBuilder)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val builder = graphBuilder as j3.l_2<z_2, B_2>
                    composer.p(false)
                    a.a_2.g(this.navController, modifier, null, null, null, null, null, builder, composer, 48)
                }
                return B_2.a
            }
            else -> {
                // The receiver is checked by cast only, and anything but t_2 throws.
                receiver as t_2
                // This mask uses 0x11 and 16, not the 3 and 2 of the padded case.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    q2_2.b(
                        "Add your Anthropic API key (from console.anthropic.com) in Settings to talk to the coach.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070,
                    )
                    composer.Q(466283724)
                    val navController = this.navController
                    val controllerChanged = composer.h(navController)
                    var onClick = composer.G()
                    // The settings navigation lambda is remembered per controller.
                    if (controllerChanged || onClick === L.l_2.a) {
                        onClick = NavigateLambda(navController, 0)
                        composer.a0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = onClick as j3.a_2<B_2>
                    composer.p(false)
                    b1_2.b(
                        action, null, false, null, null, null, null, null,
                        ScreensComposableSingletons.settingsButtonContent, composer, 805306368, 510,
                    )
                }
                return B_2.a
            }
        }
    }
}
