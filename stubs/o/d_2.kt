// Stands in for AbstractClickableNode's press-interaction coroutine (handlePressInteraction): emits a press at
// offset, waits for the gesture to end, then emits its release or cancel.
package o

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
fun d_2(
    scope: PressGestureScope, offset: Long, interactionSource: MutableInteractionSource, node: u_2,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    val press = PressInteraction.Press(Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())))
    interactionSource.emit(press)
    val released = scope.tryAwaitRelease()
    interactionSource.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
}
