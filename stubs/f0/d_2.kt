// Stands in for androidx.compose.ui.graphics.colorspace.ColorSpaces (R8 field names by declaration order).
package f0

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

/**
 * Sixteen spaces get fields here; the public ColorSpaces also has Oklab, which this stub leaves
 * out.
 */
object d_2 {
    @JvmField val c: ColorSpace = ColorSpaces.Srgb
    @JvmField val d: ColorSpace = ColorSpaces.LinearSrgb
    @JvmField val e: ColorSpace = ColorSpaces.ExtendedSrgb
    @JvmField val f: ColorSpace = ColorSpaces.LinearExtendedSrgb
    @JvmField val g: ColorSpace = ColorSpaces.Bt709
    @JvmField val h: ColorSpace = ColorSpaces.Bt2020
    @JvmField val i: ColorSpace = ColorSpaces.DciP3
    @JvmField val j: ColorSpace = ColorSpaces.DisplayP3
    @JvmField val k: ColorSpace = ColorSpaces.Ntsc1953
    @JvmField val l: ColorSpace = ColorSpaces.SmpteC
    @JvmField val m: ColorSpace = ColorSpaces.AdobeRgb
    @JvmField val n: ColorSpace = ColorSpaces.ProPhotoRgb
    @JvmField val o: ColorSpace = ColorSpaces.Aces
    @JvmField val p: ColorSpace = ColorSpaces.Acescg
    @JvmField val q: ColorSpace = ColorSpaces.CieXyz
    @JvmField val r: ColorSpace = ColorSpaces.CieLab
}
