// Stands in for androidx.compose.ui.input.pointer.util.VelocityTrackerKt.addPointerInputChange under its R8 name.
package f

import androidx.compose.ui.input.pointer.PointerInputChange

object c_2 {
    @JvmStatic
    fun f(tracker: q0.b_2, change: PointerInputChange) = tracker.addPointerInputChange(change)
}
