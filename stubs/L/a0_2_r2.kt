// Stands in for the Java-style getter of androidx.compose.runtime.MutableState (L.a0_2) that the decompiled Kotlin calls.
package L

import androidx.compose.runtime.State

fun <T> State<T>.getValue(): T = value
