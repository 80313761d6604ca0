/*
 * Lets the nav graph, which holds a Composer by hand, open the settings screen. The stored
 * composable lambda is cast to ComposableLambda and invoked with the nav controller, the composer
 * and the change bits.
 */
package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavHostController
import app.reminders2.SettingsContent

/** The "settings" route: the nav graph's entry to app.reminders2.SettingsContent. */
object SettingsScreenKt {
    /**
     * SettingsContent takes the nav controller, so it can navigate away from settings.
     */
    private val content: @Composable (NavHostController) -> Unit = { SettingsContent(it) }

    @JvmStatic
    fun SettingsScreen(navController: NavHostController, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(navController, composer, changed)
    }
}
