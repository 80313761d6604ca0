// Stands in for androidx.compose.foundation.gestures.DragEvent.DragDelta (internal): a = the delta as a packed Offset.
package q

interface s_2 {
    val a: Long
}
