// Stands in for androidx.compose.foundation.layout.Arrangement (a = Start, c = Top by declaration order).
package t

import androidx.compose.foundation.layout.Arrangement

object i_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top
}
