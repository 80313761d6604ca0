package callbacks

import androidx.compose.runtime.Composer
import L.d_2
import app.dashboard.NavigationItems

/**
 * Restart block of NavigationItems.StartScreen: recomposition runs it again with the same type. [kind] is the
 * lambda-group index (6 after the onboarding screen, 7 after the app shell); both restart the same function.
 */
class RestartCallback(private val type: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        NavigationItems.StartScreen(d_2.W(type or 1), composer)
}
