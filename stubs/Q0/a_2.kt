// Stands in for androidx.compose.ui.unit.Constraints built from its packed value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q0

import androidx.compose.ui.unit.Constraints

fun a_2(value: Long): Constraints = Constraints(value)
