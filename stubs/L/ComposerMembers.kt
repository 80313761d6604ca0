// Stands in for androidx.compose.runtime.Composer members under their R8 names, as extensions of the real Composer.
@file:OptIn(InternalComposeApi::class)

package L

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

fun Composer.x(): Boolean = skipping
fun Composer.L() = skipToGroupEnd()
fun Composer.Q(key: Int) = startReplaceGroup(key)
fun Composer.G(): Any? = rememberedValue()
fun Composer.a0(value: Any?) = updateRememberedValue(value)
// R8 merged ComposerImpl.end(isNode): true closes a node, false a replace group.
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)
fun Composer.m() = currentCompositionLocalMap
fun Composer.U() = startReusableNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.d0() = useNode()
val Composer.P: Int get() = compoundKeyHash
val Composer.O: Boolean get() = inserting
