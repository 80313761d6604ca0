/*
 * Renders the log, charts or photos screen for destinations that need no nav controller. The
 * animation scope, back-stack entry and changed flags are ignored, and each screen gets 0.
 */
package app.dashboard

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import photos.ProgressPhotosScreenKt
import screens.ChartsScreenKt
import screens.LogScreenKt

/** Destination content that needs no arguments; [id] selects the screen. */
class ComposableScreenLambda(@JvmField val id: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int): Unit {
        when (id) {
            0 -> LogScreenKt.LogScreen(0, composer)
            1 -> ChartsScreenKt.ChartsScreen(0, composer)
            else -> ProgressPhotosScreenKt.ProgressPhotosScreen(0, composer)
        }
        return Unit
    }

    /**
     * Shared instances for ids 0, 1 and 2. Any id above 1 would also give the photos screen.
     */
    companion object {
        @JvmField
        val log = ComposableScreenLambda(0)

        @JvmField
        val charts = ComposableScreenLambda(1)

        @JvmField
        val photos = ComposableScreenLambda(2)
    }
}
