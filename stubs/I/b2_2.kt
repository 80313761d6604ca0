// Stands in for androidx.compose.material3.TabKt.Tab (R8 regrouped the arguments; enabled defaults to true).
package I

import L.draw
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object b2_2 {
    @JvmStatic
    fun b(
        changed: Int, selectedContentColor: Long, unselectedContentColor: Long, composer: Composer, text: Any?,
        modifier: Modifier?, onClick: () -> Unit, selected: Boolean, enabled: Boolean,
    ) = composer.draw {
        // Ignores enabled and both content colours, unlike material3 Tab.
        Tab(selected, onClick, modifier ?: Modifier, text = text as (@Composable () -> Unit)?)
    }
}
