/*
 * Lets the nav graph, which holds a Composer by hand, open the reminders screen. The stored
 * composable lambda is cast to ComposableLambda and invoked with the nav controller, the composer
 * and the change bits.
 */
package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavHostController
import app.reminders2.RemindersScreen

/** The "reminders" route: the nav graph's entry to app.reminders2.RemindersScreen. */
object RemindersScreenKt {
    /**
     * RemindersScreen(it) resolves to the imported one-argument composable, not to this object's
     * three-argument entry.
     */
    private val content: @Composable (NavHostController) -> Unit = { RemindersScreen(it) }

    @JvmStatic
    fun RemindersScreen(navController: NavHostController, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(navController, composer, changed)
    }
}
