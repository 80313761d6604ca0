// Stands in for androidx.compose.foundation.gestures.ScrollableNode (internal): d = orientation; a = the logic's nested-scroll dispatch.
package q

import androidx.compose.foundation.gestures.Orientation

interface B0_2 {
    val d: Orientation

    companion object {
        @JvmStatic
        fun a(logic: y0_2.Logic, source: Any?, delta: Long, default: Int) = logic.dispatch(source, delta)
    }
}
