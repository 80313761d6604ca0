package app.dashboard

import T.a_2
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder

/** Navigation options for tab switches ([id] 0) and the nav graph builder (other ids). */
class NavGraphLambda(
    @JvmField val navController: NavHostController,
    @JvmField val id: Int,
) : Function1<Any?, Unit> {

    override fun invoke(receiver: Any?): Unit {
        val navController = this.navController
        when (id) {
            0 -> {
                // Case 0 sets tab-switch options. The receiver must be a NavOptionsBuilder, or the
                // cast throws.
                val options = receiver as NavOptionsBuilder
                val graph = navController.graph
                // Pop up to the graph's start destination, saving state.
                options.popUpTo(graph.findStartDestination().id) { saveState = true }
                options.launchSingleTop = true
                options.restoreState = true
                return Unit
            }
            else -> {
                // Other ids build the graph. The receiver must be a NavGraphBuilder.
                val builder = receiver as NavGraphBuilder
                val homeScreen = RouteScreenLambda(navController, 0)
                // Tab routes registered here must also be in NavigationItems.items for the bottom bar to
                // show on them.
                W3.d_2.q(builder, "home", a_2(2115144755, homeScreen, true))
                W3.d_2.q(builder, "log", ComposableSingletons.content3)
                W3.d_2.q(builder, "charts", ComposableSingletons.content4)
                W3.d_2.q(builder, "photos", ComposableSingletons.content5)
                // Ids 1 to 4 must match RouteScreenLambda's cases: coach, plan, reminders, and
                // settings for any other id.
                val coachScreen = RouteScreenLambda(navController, 1)
                W3.d_2.q(builder, "coach", a_2(363383033, coachScreen, true))
                val planScreen = RouteScreenLambda(navController, 2)
                W3.d_2.q(builder, "plan", a_2(-51943784, planScreen, true))
                val remindersScreen = RouteScreenLambda(navController, 3)
                W3.d_2.q(builder, "reminders", a_2(-467270601, remindersScreen, true))
                val settingsScreen = RouteScreenLambda(navController, 4)
                W3.d_2.q(builder, "settings", a_2(-882597418, settingsScreen, true))
                return Unit
            }
        }
    }
}
