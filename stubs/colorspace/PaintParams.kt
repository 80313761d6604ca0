// Stands in for androidx.compose.ui.graphics.SolidColor (its constructor takes a value class, which Java cannot call).
package colorspace

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class PaintParams(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}
