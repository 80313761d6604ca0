// Stands in for androidx.compose.foundation.layout.PaddingValues.
package t

typealias W_2 = androidx.compose.foundation.layout.PaddingValues
