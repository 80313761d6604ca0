// Stands in for androidx.compose.ui.platform.AndroidComposeView.ViewTreeOwners (a = lifecycleOwner); f = LifecycleOwner.lifecycle.
@file:JvmName("ViewTreeOwnersMembers")

package w0

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface k_2 {
    val a: LifecycleOwner
}

fun LifecycleOwner.f(): Lifecycle = lifecycle

/** Lifecycle under R8 names: c = currentState, a = addObserver. */
val Lifecycle.c: Lifecycle.State get() = currentState
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
