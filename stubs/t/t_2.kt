// Stands in for androidx.compose.foundation.layout.ColumnScope.
package t

typealias t_2 = androidx.compose.foundation.layout.ColumnScope
