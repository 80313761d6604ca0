// Stands in for androidx.compose.ui.layout.Placeable.PlacementScope (i = place at a packed IntOffset).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t0

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

abstract class N_2 : Placeable.PlacementScope() {
    companion object {
        @JvmStatic
        fun i(scope: Placeable.PlacementScope, placeable: Placeable, position: Long) = with(scope) { placeable.place(IntOffset(position)) }
    }
}
