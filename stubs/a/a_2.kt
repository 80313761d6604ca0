// Stands in for androidx.navigation.compose.NavHostKt.NavHost under its R8 name; R8 removed the constant start
// destination "home" (the first route of the graph) and the default transitions (passed as null).
package a

import androidx.compose.ui.graphics.vector.ImageVector
import L.draw
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Suppress("UNUSED_PARAMETER")
object a_2 {
    @JvmStatic
    fun g(
        navController: NavHostController, modifier: Modifier, contentAlignment: Any?, route: String?, enter: Any?,
        exit: Any?, sizeTransform: Any?, builder: (NavGraphBuilder) -> Unit, composer: Composer, changed: Int,
    ) = composer.draw { NavHost(navController, "home", modifier, route = route, builder = builder) }

    // Icon caches R8 relocated here: a = Icons.AutoMirrored.Filled.Send's, b = Icons.Filled.DeleteSweep's.
    @JvmField
    var a: ImageVector? = null

    @JvmField
    var b: ImageVector? = null
}
