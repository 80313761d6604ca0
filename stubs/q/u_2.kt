// Stands in for androidx.compose.foundation.gestures.DragEvent.DragStopped (internal) under its R8 name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.ui.unit.Velocity

fun u_2(velocity: Velocity): Any = DragEvent.DragStopped(velocity)
