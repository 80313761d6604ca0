package app.dose

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import o.d_2
import o.u_2

/** Stores the pressed x position, then waits for the press to end. */
suspend fun PressGestureScope.collectFloat(offset: Offset, touchX: MutableState<Float?>) {
    // The x is written before tryAwaitRelease() and is not cleared here afterwards.
    touchX.value = offset.x
    tryAwaitRelease()
}

/** When the node is enabled and has an interaction source, runs its press handling in a child scope. */
@Suppress("UNCHECKED_CAST")
suspend fun PressGestureScope.collectTarget(offset: Long, node: u_2) {
    // Nothing runs when w is false or s is null.
    if (node.w) {
        node.s?.let { interactionSource ->
            coroutineScope(d_2(this, offset, interactionSource, node, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
