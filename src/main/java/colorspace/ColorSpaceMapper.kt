/*
 * Translates color spaces between Compose and the Android framework in both directions. Sixteen
 * d_2 constants pair one-to-one with Android named spaces, the same pairs in each method. q_2
 * instances and framework ColorSpace.Rgb objects are rebuilt field by field, and anything else
 * falls back to sRGB. The seven transfer parameters keep their values across both directions, with
 * their order rotated.
 */
package colorspace

import android.graphics.ColorSpace
import f0.*
import androidx.compose.ui.graphics.colorspace.ColorSpace as ComposeColorSpace
import f0.d_2
import f0.q_2
import f0.r
import f0.s_2

/** Maps [ComposeColorSpace] color spaces to and from Android [ColorSpace] instances. */
public object ColorSpaceMapper {

    /** Convert a [ComposeColorSpace] to an Android [ColorSpace]. */
    @JvmStatic
    public fun toColorSpace(spec: ComposeColorSpace): ColorSpace {
        // Only the listed d_2 values and q_2 have their own mapping; any other ComposeColorSpace becomes sRGB.
        return when (spec) {
            d_2.c -> ColorSpace.get(ColorSpace.Named.SRGB)
            d_2.o -> ColorSpace.get(ColorSpace.Named.ACES)
            d_2.p -> ColorSpace.get(ColorSpace.Named.ACESCG)
            d_2.m -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
            d_2.h -> ColorSpace.get(ColorSpace.Named.BT2020)
            d_2.g -> ColorSpace.get(ColorSpace.Named.BT709)
            d_2.r -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
            d_2.q -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
            d_2.i -> ColorSpace.get(ColorSpace.Named.DCI_P3)
            d_2.j -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
            d_2.e -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
            d_2.f -> {
                ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
            }
            d_2.d -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
            d_2.k -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
            d_2.n -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
            d_2.l -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
            is q_2 -> {
                // The white point comes from spec.d.a(). When spec.g is present, the Android space
                // is built from TransferParameters. Otherwise it uses two TransferFunctionAdapter
                // wrappers with selectors 0 and 1, and spec.e and spec.f as the range.
                val whitePoint = spec.d.a()
                // Android's TransferParameters takes a through g in order. r's fields b to g fill
                // the first six slots and r's a fills the seventh, the inverse of the r(tp.g,
                // tp.a, ...) order in fromColorSpace, so a round trip keeps each value in place.
                val transferParams = spec.g?.let { tp ->
                    ColorSpace.Rgb.TransferParameters(
                        tp.b, tp.c, tp.d, tp.e, tp.f, tp.g, tp.a,
                    )
                }
                if (transferParams != null) {
                    ColorSpace.Rgb(
                        spec.a,
                        spec.h,
                        whitePoint,
                        transferParams,
                    )
                } else {
                    ColorSpace.Rgb(
                        spec.a,
                        spec.h,
                        whitePoint,
                        TransferFunctionAdapter(spec.l, 0),
                        TransferFunctionAdapter(spec.o, 1),
                        spec.e,
                        spec.f,
                    )
                }
            }
            else -> ColorSpace.get(ColorSpace.Named.SRGB)
        }
    }

    /** Convert an Android [ColorSpace] to a [ComposeColorSpace]. */
    @JvmStatic
    public fun fromColorSpace(space: ColorSpace): ComposeColorSpace = when (space.id) {
        // Named spaces are matched by id, since the framework gives each named space an id equal
        // to its Named ordinal. Any other id reaches the else branch.
        ColorSpace.Named.SRGB.ordinal -> d_2.c
        ColorSpace.Named.ACES.ordinal -> d_2.o
        ColorSpace.Named.ACESCG.ordinal -> d_2.p
        ColorSpace.Named.ADOBE_RGB.ordinal -> d_2.m
        ColorSpace.Named.BT2020.ordinal -> d_2.h
        ColorSpace.Named.BT709.ordinal -> d_2.g
        ColorSpace.Named.CIE_LAB.ordinal -> d_2.r
        ColorSpace.Named.CIE_XYZ.ordinal -> d_2.q
        ColorSpace.Named.DCI_P3.ordinal -> d_2.i
        ColorSpace.Named.DISPLAY_P3.ordinal -> d_2.j
        ColorSpace.Named.EXTENDED_SRGB.ordinal -> d_2.e
        ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> {
            d_2.f
        }
        ColorSpace.Named.LINEAR_SRGB.ordinal -> d_2.d
        ColorSpace.Named.NTSC_1953.ordinal -> d_2.k
        ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> d_2.n
        ColorSpace.Named.SMPTE_C.ordinal -> d_2.l
        else -> if (space is ColorSpace.Rgb) {
            val transferParams = space.transferParameters
            val wpArray = space.whitePoint
            // A three-component white point is XYZ; reduce it to xy chromaticity.
            val wpSpec = if (wpArray.size == 3) {
                // For an XYZ white point of (0.9505, 1.0, 1.089), the sum is 3.0395, giving x ≈
                // 0.3127 and y ≈ 0.3290. A zero sum would produce non-finite values.
                val sum = wpArray[0] + wpArray[1] + wpArray[2]
                s_2(wpArray[0] / sum, wpArray[1] / sum)
            } else {
                s_2(wpArray[0], wpArray[1])
            }
            q_2(
                space.name,
                space.primaries,
                wpSpec,
                space.transform,
                RgbTransferFunction(space, 0),
                RgbTransferFunction(space, 1),
                space.getMinValue(0),
                space.getMaxValue(0),
                transferParams?.let { tp ->
                    r(tp.g, tp.a, tp.b, tp.c, tp.d, tp.e, tp.f)
                },
                space.id,
            )
        } else {
            // Any non-Rgb space that matched no named id becomes d_2.c, the same constant returned
            // for SRGB.
            d_2.c
        }
    }
}
