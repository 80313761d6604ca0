// Stands in for androidx.compose.ui.platform.InputMethodSession (internal): c = lock, d = the connection references, e = disposed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w0

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import java.lang.ref.WeakReference

class p0_2(val request: PlatformTextInputMethodRequest, val onAllConnectionsClosed: () -> Unit) {
    @JvmField
    val c = Any()

    @JvmField
    val d = MutableVector<WeakReference<K0.o_2>>(16)

    @JvmField
    var e = false
}

/** MutableVector under R8 names: f = size, c = content, h = clear. */
val MutableVector<*>.f: Int get() = size
val <T> MutableVector<T>.c: Array<T?> get() = content
fun MutableVector<*>.h() = clear()
