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

    // i = padding(all), l = padding(start, top, end, bottom) with its `$default` mask (bit 3 = bottom), d = the photo
    // tile's one-argument modifier: the ratio R8 inlined is not recorded, a square tile (aspectRatio(1f)) is taken.
    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier = modifier.padding(
        start = if (default and 1 == 0) start.dp else 0.dp,
        top = if (default and 2 == 0) top.dp else 0.dp,
        end = if (default and 4 == 0) end.dp else 0.dp,
        bottom = if (default and 8 == 0) bottom.dp else 0.dp,
    )

    @JvmStatic
    fun d(modifier: Modifier): Modifier = modifier.aspectRatio(1f)
}
