package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.reminders2.ChartsContent

/** The "charts" route: the stored weights, doses, food, exercise and steps as charts (ChartsContent). */
object ChartsScreenKt {
    private val content: @Composable () -> Unit = { ChartsContent() }

    /** Entry for the nav graph, which holds an explicit composer. */
    @JvmStatic
    fun ChartsScreen(changed: Int, composer: Composer) {
        (content as ComposableLambda).invoke(composer, changed)
    }
}
