// Stands in for androidx.compose.ui.graphics.SolidColor built from a packed Color (its real ctor takes the Color value class, which Java cannot pass); brush = the real SolidColor.
package colorspace

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

open class T_2(color: Long) {
    @JvmField
    val brush = SolidColor(Color(color.toULong()))
}
