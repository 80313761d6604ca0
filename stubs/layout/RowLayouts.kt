// Stands in for androidx.compose.foundation.layout.rowMeasurePolicy under an invented readable name (hands on to t.b0_2.b).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object RowLayouts {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        t.b0_2.b(arrangement, alignment, composer, changed)
}
