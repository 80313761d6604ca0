// Stands in for androidx.compose.ui.graphics.vector.ImageVector.Builder as the material icon template uses it (24 dp, 24x24 viewport).
package k0

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

open class c_2(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        /** addPath with the icon template's values: default fill type, solid fill, 1 px bevel-joined butt stroke of no colour. */
        @JvmStatic
        fun a(builder: c_2, nodes: List<PathNode>, fill: colorspace.T_2) {
            builder.builder.addPath(nodes, DefaultFillType, "", fill.brush, 1f, null, 1f, 1f, StrokeCap.Butt, StrokeJoin.Bevel, 1f)
        }
    }
}
