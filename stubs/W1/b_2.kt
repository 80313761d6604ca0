// Stands in for the step lambda of androidx.navigation.NavGraph.childHierarchy (k: a graph leads to its start node).
package W1

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

object b_2 {
    @JvmField
    val k: (NavDestination) -> NavDestination? = { if (it is NavGraph) it.findNode(it.startDestinationId) else null }
}
