// Stands in for androidx.compose.foundation.layout.PaddingKt under its R8 name: k = padding(horizontal, vertical)
// with its `$default` mask (bit 0 horizontal, bit 1 vertical), h = padding(PaddingValues).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Int, default: Int): Modifier = modifier.padding(
        horizontal = if (default and 1 == 0) horizontal.dp else 0.dp,
        vertical = if (default and 2 == 0) vertical.dp else 0.dp,
    )

    @JvmStatic
    fun h(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)
}
