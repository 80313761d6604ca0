// Helper for the stand-ins: runs a composable body on an explicit Composer (the project's own idiom, as in
// app/dose/DoseCardContent.kt: a compiled composable lambda takes the composer and change flags as plain arguments).
package L

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun Composer.draw(body: @Composable () -> Unit) {
    // A fresh lambda per call never compares equal to the last one, so 0 lets its body run every time.
    (body as Function2<Composer, Int, Any?>).invoke(this, 0)
}

/** True when bit [index] of an R8-kept `$default` mask is clear, i.e. the caller gave that argument. */
fun given(mask: Int, index: Int): Boolean = mask and (1 shl index) == 0

/**
 * Unchecked cast to a composable function type. A Kotlin `as` to a function type checks the arity, and a
 * ComposableLambda reports arity 2 (it implements Function2 first) whatever arity its content slot has.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.asComposable(): T = this as T
