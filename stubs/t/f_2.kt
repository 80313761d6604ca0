// Stands in for androidx.compose.foundation.layout.Arrangement.spacedBy (R8 specialised SpacedAligned's constructor).
package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

fun f_2(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
