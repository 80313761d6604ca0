// Stands in for androidx.compose.ui.graphics.vector.PathBuilder: holds the real builder and hands each call on to it.
// (3, false) are R8 class-merge arguments; nodes is the real builder's own node list.
package runtime

import androidx.compose.ui.graphics.vector.PathBuilder as RealPathBuilder
import androidx.compose.ui.graphics.vector.PathNode

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class PathBuilder(mergeId: Int, mergeFlag: Boolean) {
    private val builder = RealPathBuilder()

    @JvmField
    val nodes: ArrayList<PathNode> = builder.nodes as ArrayList<PathNode>

    fun moveTo(x: Float, y: Float) = builder.moveTo(x, y)
    fun lineTo(x: Float, y: Float) = builder.lineTo(x, y)
    fun lineRelative(dx: Float, dy: Float) = builder.lineToRelative(dx, dy)
    fun horizontalLineRelative(dx: Float) = builder.horizontalLineToRelative(dx)
    fun verticalLineRelative(dy: Float) = builder.verticalLineToRelative(dy)
    fun reflectiveCurveRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) =
        builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun close() = builder.close()
}
