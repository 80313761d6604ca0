// Stands in for androidx.navigation.compose.NavGraphBuilderKt under its R8 name (q = composable(route) { ... }).
package W3

import L.asComposable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.Icons
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object d_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun q(builder: NavGraphBuilder, route: String, content: Any) =
        builder.composable(route, content = content.asComposable<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())

    // Members R8 merged here from elsewhere: p = kotlin.comparisons.compareValues, e = Icons.Filled.Settings' cache,
    // G = an icon getter. Which icon G is was not recorded (primary-tinted, no description); the heart is a stand-in choice.
    @JvmStatic
    fun <T : Comparable<*>> p(a: T?, b: T?): Int = compareValues(a, b)

    @JvmField
    var e: ImageVector? = null

    @JvmStatic
    fun G(): ImageVector = Icons.Filled.Favorite
}
