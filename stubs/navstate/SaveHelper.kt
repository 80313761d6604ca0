// Stands in for navigation-compose's NavControllerSaver save step ({ it.saveState() }).
package navstate

import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

object SaveHelper : (SaverScope, NavHostController) -> Any? {
    override fun invoke(scope: SaverScope, navController: NavHostController): Any? = navController.saveState()
}
