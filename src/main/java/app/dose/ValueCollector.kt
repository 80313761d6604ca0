package app.dose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer-input block that records where the chart is pressed into [touch]. */
fun chartPressInput(touch: MutableState<Offset?>): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onPress = { touch.value = it })
}
