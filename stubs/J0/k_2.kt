// Stands in for androidx.compose.ui.text.font.FontWeight.Companion (h = SemiBold, i = Bold by declaration order).
package J0

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    @JvmField
    val h: FontWeight = FontWeight.SemiBold

    @JvmField
    val i: FontWeight = FontWeight.Bold
}
