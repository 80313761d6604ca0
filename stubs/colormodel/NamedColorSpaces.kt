// Stands in for androidx.compose.ui.graphics.colorspace.ColorSpaces' internal tables (ColorSpacesArray by id,
// Unspecified) and Illuminant's D50 XYZ array.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package colormodel

import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Illuminant

object NamedColorSpaces {
    @JvmField
    val byId: Array<ColorSpaceSpec> = ColorSpaces.ColorSpacesArray.map { ColorSpaceSpec(it) }.toTypedArray()

    @JvmField
    val illuminant: FloatArray = Illuminant.D50Xyz

    @JvmField
    val unspecifiedSpace: ColorSpaceSpec = ColorSpaceSpec(ColorSpaces.Unspecified)
}
