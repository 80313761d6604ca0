package app.dashboard

import V2.a
import L.p_2
import V2.B_2
import W1.C_2
import W1.h_2
import home.HomeScreenKt
import j3.r
import m.g_2
import planscreen.PlanScreenKt
import app.reminders2.CoachScreenKt
import screens.RemindersScreenKt
import screens.SettingsScreenKt

/** Destination content that needs the nav controller; [id] selects the screen. */
class RouteScreenLambda(
    @JvmField val navController: C_2,
    @JvmField val id: Int,
) : r<g_2, h_2, p_2, Int, B_2> {

    /**
     * scope, entry and changed are unused. Id 0 is home, 1 coach, 2 plan, 3 reminders, and any
     * other id gives settings.
     */
    override fun invoke(scope: g_2, entry: h_2, composer: p_2, changed: Int): B_2 {
        when (id) {
            0 -> HomeScreenKt.HomeScreen(navController, composer, 0)
            1 -> CoachScreenKt.CoachScreen(navController, composer, 0)
            2 -> PlanScreenKt.PlanScreen(navController, composer, 0)
            3 -> RemindersScreenKt.RemindersScreen(navController, composer, 0)
            else -> SettingsScreenKt.SettingsScreen(navController, composer, 0)
        }
        return B_2.a
    }
}
