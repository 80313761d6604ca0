package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.reminders2.HistoryScreen

/** The "log" route: entry forms and history tabs (HistoryScreen). Called with an explicit composer. */
object LogScreenKt {
    private val body: @Composable () -> Unit = { HistoryScreen() }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LogScreen(changed: Int, composer: Composer) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
