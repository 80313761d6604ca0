// Stands in for an R8-outlined material icon getter: y = Icons.Filled.PhotoCamera (the "Take photo" icon).
package m3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun y(): ImageVector = Icons.Filled.PhotoCamera
}
