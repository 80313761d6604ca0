// Stands in for androidx.compose.ui.graphics.AndroidPath under its R8 name (seen through the Path interface).
package e0

typealias j_2 = androidx.compose.ui.graphics.Path
