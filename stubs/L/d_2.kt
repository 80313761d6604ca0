// Stands in for R8-merged statics: T = androidx.compose.runtime.Updater.set, W = updateChangedFlags.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object d_2 {
    @JvmStatic
    fun <N, V> T(composer: Composer, block: N.(V) -> Unit, value: V) = Updater<N>(composer).set(value, block)

    @JvmStatic
    fun W(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
