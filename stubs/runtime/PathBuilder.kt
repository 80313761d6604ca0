// Stands in for androidx.compose.ui.graphics.vector.PathBuilder under the names NavigationItems calls it by:
// L.m0_2 holds the real builder and does the work. (3, false) are R8 class-merge arguments; nodes is the real
// builder's own node list.
package runtime

import androidx.compose.ui.graphics.vector.PathNode

class PathBuilder(mergeId: Int, mergeFlag: Boolean) : L.m0_2(mergeId, mergeFlag) {
    @JvmField
    val nodes: ArrayList<PathNode> = a

    fun moveTo(x: Float, y: Float) = k(x, y)
    fun lineTo(x: Float, y: Float) = i(x, y)
    fun lineRelative(dx: Float, dy: Float) = j(dx, dy)
    fun horizontalLineRelative(dx: Float) = h(dx)
    fun verticalLineRelative(dy: Float) = o(dy)
    fun reflectiveCurveRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = l(dx1, dy1, dx2, dy2)
    fun close() = f()
}
