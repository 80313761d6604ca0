package app.dashboard

import V2.a
import W1.*
import T.a_2
import V2.B_2
import W1.C_2
import W1.F
import W1.J_2
import W1.v_2
import W1.z_2
import j3.l_2

/** Navigation options for tab switches ([id] 0) and the nav graph builder (other ids). */
class NavGraphLambda(
    @JvmField val navController: C_2,
    @JvmField val id: Int,
) : l_2<Any?, B_2> {

    override fun invoke(receiver: Any?): B_2 {
        val unit = B_2.a
        val navController = this.navController
        when (id) {
            0 -> {
                // Case 0 sets tab-switch options. The receiver must be F, or the cast throws.
                val options = receiver as F
                val graph = navController.f()
                // Pop up to the graph's start destination, saving state.
                options.d = (r3.l_2.E(r3.l_2.C(W1.b_2.k, graph)) as v_2).i
                // The J_2 is used only to set its flag to true and copy it into options.e.
                val popUpTo = J_2()
                popUpTo.a = true
                options.e = popUpTo.a
                options.b = true
                options.c = true
                return unit
            }
            else -> {
                // Other ids build the graph. The receiver must be z_2.
                val builder = receiver as z_2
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
                return unit
            }
        }
    }
}
