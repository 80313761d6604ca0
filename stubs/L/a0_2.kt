// Stands in for androidx.compose.runtime.MutableState (used raw by the decompiled files).
package L

typealias a0_2 = androidx.compose.runtime.MutableState<Any?>
