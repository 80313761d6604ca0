// Stands in for androidx.compose.ui.graphics.drawscope.DrawScope.drawPath(path, brush, ...) as R8 reduced it (colorFilter, blendMode dropped).
package g0

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object d_2 {
    /** Bits of [default]: 2 alpha, 3 style (set = the real default). */
    @JvmStatic
    fun p0(scope: DrawScope, path: Path, brush: colorspace.T_2, alpha: Float, style: DrawStyle?, default: Int) = scope.drawPath(
        path, brush.brush,
        alpha = if (default and 4 != 0) 1f else alpha,
        style = if (default and 8 != 0 || style == null) Fill else style,
    )
}
