// Stands in for androidx.compose.ui.input.pointer.util.VelocityTracker as R8 inlined its internals: a/b = the x/y VelocityTracker1D, c = last move time.
package q0

import androidx.compose.ui.input.pointer.PointerInputChange

interface b_2 {
    val a: Axis
    val b: Axis
    var c: Long

    fun addPointerInputChange(change: PointerInputChange)

    /** VelocityTracker1D: b(max) = calculateVelocity, c = samples, b = sample index. */
    interface Axis {
        fun b(maxVelocity: Float): Float
        val c: Array<a_2?>
        var b: Int
    }
}
