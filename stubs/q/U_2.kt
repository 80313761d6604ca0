// Stands in for androidx.compose.foundation.gestures.DraggableNode (internal): F = reverseDirection, B = orientation.
package q

import androidx.compose.foundation.gestures.Orientation

interface U_2 {
    val F: Boolean
    val B: Orientation
}
