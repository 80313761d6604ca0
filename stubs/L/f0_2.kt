// Stands in for androidx.compose.runtime.MutableLongState (g = longValue).
package L

import androidx.compose.runtime.MutableLongState

typealias f0_2 = MutableLongState

fun MutableLongState.g(): Long = longValue
