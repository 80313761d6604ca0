// Stands in for androidx.compose.ui.graphics.vector.PathBuilder (R8-merged class: the ctor args are merge id and flag; a = the node list).
package L

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

@Suppress("UNUSED_PARAMETER")
open class m0_2(mergeId: Int, flag: Boolean) {
    private val builder = PathBuilder()

    /** The builder's own node list, so nodes added to it directly land among the builder's. */
    @JvmField
    val a: ArrayList<PathNode> = builder.nodes as ArrayList<PathNode>

    fun k(x: Float, y: Float) { builder.moveTo(x, y) }
    fun h(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun o(dy: Float) { builder.verticalLineToRelative(dy) }
    fun f() { builder.close() }
    fun g(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun i(x: Float, y: Float) { builder.lineTo(x, y) }
    fun j(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
}
