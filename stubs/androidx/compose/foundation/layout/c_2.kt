// Stands in for androidx.compose.foundation.layout.SizeKt under its R8 name (a = fillMaxWidth()).
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

object c_2 {
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    /** size(n.dp) */
    @JvmStatic
    fun g(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
