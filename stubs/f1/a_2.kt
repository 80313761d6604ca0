// Stands in for an R8-merged class: I = Modifier.verticalScroll(state), v = rememberScrollState(0), C = a library precondition failure.
package f1

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun I(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun v(composer: Composer): ScrollState {
        val body: @Composable () -> ScrollState = { rememberScrollState(0) }
        return (body as Function2<Composer, Int, ScrollState>).invoke(composer, 0)
    }

    @JvmStatic
    fun C(message: String): Nothing = throw IllegalArgumentException(message)
}
