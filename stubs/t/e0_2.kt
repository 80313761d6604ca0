// Stands in for androidx.compose.foundation.layout.RowScopeInstance (internal): a = the instance, a(modifier) = weight(1f, fill = true).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

object e0_2 {
    @JvmField
    val a = this

    fun a(modifier: Modifier): Modifier = with(RowScopeInstance) { modifier.weight(1f, true) }
}
