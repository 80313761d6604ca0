// Stands in for androidx.navigation.compose.NavGraphBuilderKt under its R8 name (q = composable(route) { ... }).
package W3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object d_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun q(builder: NavGraphBuilder, route: String, content: Any) =
        builder.composable(route, content = content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
}
