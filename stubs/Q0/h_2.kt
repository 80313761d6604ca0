// Stands in for androidx.compose.ui.unit.IntOffset packing (c = IntOffset(x, y) as a Long).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q0

import androidx.compose.ui.unit.IntOffset

object h_2 {
    @JvmStatic
    fun c(x: Int, y: Int): Long = IntOffset(x, y).packedValue
}
