// Stands in for androidx.navigation.NavBackStackEntry.
package W1

typealias h_2 = androidx.navigation.NavBackStackEntry
