// Stands in for androidx.compose.ui.graphics.colorspace.Rgb (R8 field names: a = name, d = whitePoint,
// e/f = min/max, g = transferParameters, h = primaries, l/o = oetf/eotf) and its full constructor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f0

import colormodel.DoubleTransform
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.WhitePoint

typealias q_2 = Rgb

val Rgb.a: String get() = name
val Rgb.d: WhitePoint get() = whitePoint
val Rgb.e: Float get() = getMinValue(0)
val Rgb.f: Float get() = getMaxValue(0)
val Rgb.g: r? get() = transferParameters?.let { r.of(it) }
val Rgb.h: FloatArray get() = primaries
val Rgb.l: (Double) -> Double get() = oetf
val Rgb.o: (Double) -> Double get() = eotf

fun q_2(
    name: String, primaries: FloatArray, whitePoint: WhitePoint, transform: FloatArray?, oetf: DoubleTransform,
    eotf: DoubleTransform, min: Float, max: Float, transferParameters: r?, id: Int,
): Rgb = Rgb(name, primaries, whitePoint, transform, oetf, eotf, min, max, transferParameters?.toTransferParameters(), id)
