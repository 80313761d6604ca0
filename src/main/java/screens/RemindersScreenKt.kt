package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.reminders2.RemindersScreen

/** The "reminders" route: the nav graph's entry to app.reminders2.RemindersScreen. */
object RemindersScreenKt {
    private val content: @Composable (NavHostController) -> Unit = { RemindersScreen(it) }

    @JvmStatic
    fun RemindersScreen(navController: NavHostController, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Function3<NavHostController, Composer, Int, Unit>).invoke(navController, composer, changed)
    }
}
