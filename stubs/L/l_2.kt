// Stands in for androidx.compose.runtime.Composer.Companion (a = Composer.Empty, the "nothing remembered" marker).
package L

import androidx.compose.runtime.Composer

object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}
