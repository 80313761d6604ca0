// Stands in for androidx.compose.ui.graphics.vector.ImageVector under its R8 name.
package k0

typealias d_2 = androidx.compose.ui.graphics.vector.ImageVector
