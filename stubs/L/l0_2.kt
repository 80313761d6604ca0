// Stands in for androidx.compose.runtime.CompositionLocalMap.
package L

typealias l0_2 = androidx.compose.runtime.CompositionLocalMap
