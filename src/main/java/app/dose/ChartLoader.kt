package app.dose

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer-input block that follows a drag across the chart into [touch]. */
fun chartDragInput(touch: MutableState<Offset?>): suspend PointerInputScope.() -> Unit = {
    detectDragGestures { change, _ -> touch.value = change.position }
}
