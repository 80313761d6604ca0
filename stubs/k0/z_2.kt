// Stands in for androidx.compose.ui.graphics.vector.DefaultFillType as an Int (read into an unused local by the icon template).
package k0

import androidx.compose.ui.graphics.vector.DefaultFillType

object z_2 {
    /** PathFillType is a value class over Int; its hashCode is that Int. */
    @JvmField
    val a: Int = DefaultFillType.hashCode()
}
