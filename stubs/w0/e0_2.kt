// Stands in for androidx.compose.ui.platform.CompositionLocalsKt (q = LocalViewConfiguration).
package w0

import androidx.compose.ui.platform.LocalViewConfiguration

object e0_2 {
    @JvmField
    val q = LocalViewConfiguration
}
