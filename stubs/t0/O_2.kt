// Stands in for androidx.compose.ui.layout.Placeable (e = its main-axis extent as R8 read it).
package t0

import androidx.compose.ui.layout.Placeable

typealias O_2 = Placeable

val Placeable.e: Int get() = height
