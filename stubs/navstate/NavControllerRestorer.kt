// Stands in for navigation-compose's NavControllerSaver restore lambda; kind is R8's lambda-group index.
package navstate

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController

@Suppress("UNUSED_PARAMETER")
class NavControllerRestorer(private val context: Context, kind: Int) : (Bundle) -> NavHostController {
    override fun invoke(state: Bundle): NavHostController =
        NavControllerFactory.createNavController(context).apply { restoreState(state) }
}
