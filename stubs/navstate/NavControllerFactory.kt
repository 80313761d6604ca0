// Stands in for navigation-compose's rememberNavController init lambda ({ createNavController(context) }); kind is
// R8's lambda-group index.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package navstate

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

@Suppress("UNUSED_PARAMETER")
class NavControllerFactory(private val context: Context, kind: Int) : () -> NavHostController {
    override fun invoke(): NavHostController = createNavController(context)

    companion object {
        /** navigation-compose's private createNavController: a controller with the Compose navigators added. */
        fun createNavController(context: Context) = NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
    }
}
