// Stands in for androidx.compose.foundation.layout.RowScope.
package t

typealias d0_2 = androidx.compose.foundation.layout.RowScope
