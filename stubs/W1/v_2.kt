// Stands in for androidx.navigation.NavDestination (i = id).
package W1

import androidx.navigation.NavDestination

typealias v_2 = NavDestination

val NavDestination.i: Int get() = id
