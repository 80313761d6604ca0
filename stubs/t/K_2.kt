// Stands in for androidx.compose.foundation.layout.FlowRowScope.
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package t

typealias K_2 = androidx.compose.foundation.layout.FlowRowScope
