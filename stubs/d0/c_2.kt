// Stands in for androidx.compose.ui.geometry.Offset's members on a packed Offset: i = times, d = x, e = y, a = copy with its default mask.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d0

import androidx.compose.ui.geometry.Offset

object c_2 {
    @JvmStatic
    fun i(scalar: Float, offset: Long): Long = (Offset(offset) * scalar).packedValue

    @JvmStatic
    fun d(offset: Long): Float = Offset(offset).x

    @JvmStatic
    fun e(offset: Long): Float = Offset(offset).y

    /** copy(x, y) where [value] fills the component whose bit is clear: bit 0 = x kept, bit 1 = y kept. */
    @JvmStatic
    fun a(offset: Long, value: Float, default: Int): Long {
        val o = Offset(offset)
        return Offset(if (default and 1 != 0) o.x else value, if (default and 2 != 0) o.y else value).packedValue
    }
}
