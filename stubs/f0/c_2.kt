// Stands in for androidx.compose.ui.graphics.colorspace.ColorSpace.
package f0

typealias c_2 = androidx.compose.ui.graphics.colorspace.ColorSpace
