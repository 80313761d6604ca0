// Stands in for androidx.compose.material3.NavigationBarKt (a = NavigationBar, b = NavigationBarItem); R8 dropped the
// `$default` masks, so the real defaults apply (the false arguments of b are dummies for enabled/alwaysShowLabel = true).
package I

import L.asComposable
import L.draw
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object E0_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Float, windowInsets: Any?,
        content: Any, composer: Composer, changed: Int,
    ) = composer.draw { NavigationBar(content = content.asComposable<@Composable RowScope.() -> Unit>()) }

    @JvmStatic
    fun b(
        scope: RowScope, selected: Boolean, onClick: () -> Unit, icon: Any, modifier: Modifier?, enabled: Boolean,
        label: Any?, alwaysShowLabel: Boolean, colors: Any?, composer: Composer, changed: Int,
    ) = composer.draw {
        with(scope) {
            NavigationBarItem(
                selected, onClick, icon as @Composable () -> Unit, modifier ?: Modifier,
                label = label as (@Composable () -> Unit)?,
            )
        }
    }
}
