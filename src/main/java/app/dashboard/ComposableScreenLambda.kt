package app.dashboard

import V2.a
import L.p_2
import V2.B_2
import W1.h_2
import j3.r
import m.g_2
import photos.ProgressPhotosScreenKt
import screens.ChartsScreenKt
import screens.LogScreenKt

/** Destination content that needs no arguments; [id] selects the screen. */
class ComposableScreenLambda(@JvmField val id: Int) : r<g_2, h_2, p_2, Int, B_2> {

    /**
     * scope, entry and changed are unused, and each screen is called with 0. Any id other than 0
     * or 1 shows progress photos.
     */
    override fun invoke(scope: g_2, entry: h_2, composer: p_2, changed: Int): B_2 {
        when (id) {
            0 -> LogScreenKt.LogScreen(0, composer)
            1 -> ChartsScreenKt.ChartsScreen(0, composer)
            else -> ProgressPhotosScreenKt.ProgressPhotosScreen(0, composer)
        }
        return B_2.a
    }

    /**
     * One shared instance per screen. The ids here must match the cases in invoke.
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
