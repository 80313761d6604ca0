// Stands in for androidx.compose.animation.AnimatedContentScope.
package m

typealias g_2 = androidx.compose.animation.AnimatedContentScope
