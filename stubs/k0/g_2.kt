// Stands in for androidx.compose.ui.graphics.vector.PathNode.Close (b = the instance).
package k0

import androidx.compose.ui.graphics.vector.PathNode

object g_2 {
    @JvmField
    val b: PathNode = PathNode.Close
}
