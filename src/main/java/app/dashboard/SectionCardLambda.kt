/*
 * Supplies two composable bodies that both capture a NavHostController. Id 0 pads the navigation
 * host with the received PaddingValues and hands it a graph builder. Any other id shows a fixed
 * setup message with a button whose click runs NavigateLambda with id 0. Both branches cache their
 * lambda in the composer and rebuild it when composer.h reports that the controller changed.
 */
package app.dashboard

import L.*
import I.b1_2
import I.q2_2
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import screens.NavigateLambda
import screens.ScreensComposableSingletons
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

/** Padded nav host content ([id] 0) and the coach setup card body (other ids). */
class SectionCardLambda(
    @JvmField val navController: NavHostController,
    @JvmField val id: Int,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(receiver: Any?, composer: Composer, changed: Int): Unit {
        when (id) {
            0 -> {
                val pad = receiver as PaddingValues
                // When bits 1 and 2 of changed are unset, the padding check is folded in: 4 if
                // composer.f(pad) is true, else 2. For changed = 0 with f true, dirty = 4, and (4
                // and 0x13) is 0 rather than 18, so content is emitted.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(pad)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.L()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.h(Modifier, pad)
                    composer.Q(1057982274)
                    val navController = this.navController
                    val controllerChanged = composer.h(navController)
                    var graphBuilder = composer.G()
                    if (controllerChanged || graphBuilder === Composer.Empty) {
                        // Id 1 picks NavGraphLambda's builder branch, which registers every route.
                        // Id 0 would cast the receiver to NavOptionsBuilder and throw.
                        graphBuilder = NavGraphLambda(navController, 1)
                        composer.a0(graphBuilder)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val builder = graphBuilder as Function1<NavGraphBuilder, Unit>
                    composer.p(false)
                    a.a_2.g(this.navController, modifier, null, null, null, null, null, builder, composer, 48)
                }
                return Unit
            }
            else -> {
                // The receiver is checked by cast only, and anything but a ColumnScope throws.
                receiver as ColumnScope
                // This branch uses mask 0x11 on the raw changed value, since no dirty bits are
                // computed for the column receiver.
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
                    if (controllerChanged || onClick === Composer.Empty) {
                        onClick = NavigateLambda(navController, 0)
                        composer.a0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = onClick as Function0<Unit>
                    composer.p(false)
                    b1_2.b(
                        action, null, false, null, null, null, null, null,
                        ScreensComposableSingletons.settingsButtonContent, composer, 805306368, 510,
                    )
                }
                return Unit
            }
        }
    }
}
