// Stands in for androidx.compose.ui.graphics.vector.ImageVector.Builder as material-icons sets it up
// (materialIcon: 24dp, viewport 24; materialPath: default fill type, fill alpha 1, stroke alpha 1, Butt, Bevel),
// under the name NavigationItems calls it by: k0.c_2 does the work (build = b, addPath = a).
package vector

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import colorspace.PaintParams

class ImageVectorBuilder(name: String, autoMirror: Boolean) : k0.c_2(name, autoMirror) {
    fun build(): ImageVector = b()

    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fill: PaintParams) = k0.c_2.a(builder, nodes, fill)
    }
}
