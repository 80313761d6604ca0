// Stands in for androidx.compose.ui.platform.WrappedComposition (internal): e = original, f = disposed, g = addedToLifecycle, h = lastContent.
package w0

import androidx.compose.runtime.Composition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

interface i1_2 : LifecycleEventObserver {
    val e: Composition
    var f: Boolean
    var g: Lifecycle?
    var h: Any?
}

/** Composition.setContent under its R8 name; [content] is a compiled `@Composable () -> Unit`. */
@Suppress("UNCHECKED_CAST")
fun Composition.j(content: Any) = setContent(content as @androidx.compose.runtime.Composable () -> Unit)
