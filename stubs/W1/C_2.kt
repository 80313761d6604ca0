// Stands in for androidx.navigation.NavHostController (f = graph).
package W1

import androidx.navigation.NavGraph
import androidx.navigation.NavHostController

typealias C_2 = NavHostController

fun NavHostController.f(): NavGraph = graph
