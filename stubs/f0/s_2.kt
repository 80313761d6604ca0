// Stands in for androidx.compose.ui.graphics.colorspace.WhitePoint (a = toXyz, internal).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f0

import androidx.compose.ui.graphics.colorspace.WhitePoint

typealias s_2 = WhitePoint

fun WhitePoint.a(): FloatArray = toXyz()
