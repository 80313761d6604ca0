// Stands in for androidx.compose.runtime.MutableIntState (g = intValue).
package L

import androidx.compose.runtime.MutableIntState

typealias e0_2 = MutableIntState

fun MutableIntState.g(): Int = intValue
