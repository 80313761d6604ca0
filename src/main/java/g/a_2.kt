package g

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import planscreen.PlanScreenKt

/** The plan screen under its R8 name (ScreenDispatchLambda kind 2). */
object a_2 {
    @JvmStatic
    fun a(nav: NavHostController, composer: Composer, changed: Int) = PlanScreenKt.PlanScreen(nav, composer, changed)
}
