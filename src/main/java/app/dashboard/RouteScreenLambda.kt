/*
 * Renders one of five destination screens, each given the captured NavHostController so it can
 * navigate on. NavGraphLambda's builder makes one instance per route, with ids 0 to 4 for home,
 * coach, plan, reminders and settings. invoke ignores the scope, back-stack entry and changed
 * flags and passes 0 to each screen.
 */
package app.dashboard

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import home.HomeScreenKt
import androidx.compose.animation.AnimatedContentScope
import planscreen.PlanScreenKt
import app.reminders2.CoachScreenKt
import screens.RemindersScreenKt
import screens.SettingsScreenKt

/** Destination content that needs the nav controller; [id] selects the screen. */
class RouteScreenLambda(
    @JvmField val navController: NavHostController,
    @JvmField val id: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int): Unit {
        // Any id other than 0 to 3 falls through to the settings screen.
        when (id) {
            0 -> HomeScreenKt.HomeScreen(navController, composer, 0)
            1 -> CoachScreenKt.CoachScreen(navController, composer, 0)
            2 -> PlanScreenKt.PlanScreen(navController, composer, 0)
            3 -> RemindersScreenKt.RemindersScreen(navController, composer, 0)
            else -> SettingsScreenKt.SettingsScreen(navController, composer, 0)
        }
        return Unit
    }
}
