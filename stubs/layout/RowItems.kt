// Stands in for androidx.compose.foundation.layout.RowScopeInstance under an invented readable name: weighted(m) = m.weight(1f, fill = true).
package layout

import androidx.compose.ui.Modifier

object RowItems {
    fun weighted(modifier: Modifier): Modifier = t.e0_2.a(modifier)
}
