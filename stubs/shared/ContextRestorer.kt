// Stands in for navigation-compose's NavControllerSaver restore lambda; kind is R8's lambda-group index.
package shared

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController

@Suppress("UNUSED_PARAMETER")
class ContextRestorer(private val context: Context, kind: Int) : (Bundle) -> NavHostController {
    override fun invoke(state: Bundle): NavHostController =
        ContextProvider.createNavController(context).apply { restoreState(state) }
}
