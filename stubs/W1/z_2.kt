// Stands in for androidx.navigation.NavGraphBuilder.
package W1

typealias z_2 = androidx.navigation.NavGraphBuilder
