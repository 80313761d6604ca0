// Stands in for an R8-merged class holding relocated material-icon caches: a_3 = Icons.Filled.Alarm's, b = Icons.Filled.PhotoLibrary's.
package n0

import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmField
    var a_3: ImageVector? = null

    @JvmField
    var b: ImageVector? = null
}
