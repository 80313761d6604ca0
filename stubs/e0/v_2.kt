// Stands in for androidx.compose.ui.graphics.Color.Companion (b = Color.Black as its packed Long).
package e0

import androidx.compose.ui.graphics.Color

object v_2 {
    @JvmField
    val b: Long = Color.Black.value.toLong()
}
