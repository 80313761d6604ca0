// Stands in for androidx.compose.foundation.gestures.PressGestureScope.tryAwaitRelease under its R8 name.
package o

import androidx.compose.foundation.gestures.PressGestureScope

suspend fun PressGestureScope.c(): Boolean = tryAwaitRelease()
