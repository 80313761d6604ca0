// Stands in for androidx.compose.runtime.DisposableEffectScope under its R8 name.
package L

typealias H_2 = androidx.compose.runtime.DisposableEffectScope
