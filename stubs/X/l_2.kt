// Stands in for androidx.compose.ui.Modifier.Companion (a = the empty Modifier).
package X

import androidx.compose.ui.Modifier

object l_2 {
    @JvmField
    val a: Modifier = Modifier
}
