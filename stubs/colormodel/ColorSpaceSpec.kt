// Stands in for androidx.compose.ui.graphics.colorspace.ColorSpace as the packed-color code reads it (id, name).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package colormodel

import androidx.compose.ui.graphics.colorspace.ColorSpace

class ColorSpaceSpec(@JvmField val space: ColorSpace) {
    @JvmField
    val id: Int = space.id

    @JvmField
    val name: String = space.name
}
