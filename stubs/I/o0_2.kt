// Stands in for androidx.compose.material3.Icon(ImageVector, ...) under its R8 name; same shape as material.IconKt.Icon, which it hands on to.
package I

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object o0_2 {
    @JvmStatic
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        material.IconKt.Icon(imageVector, contentDescription, modifier, tint, composer, changed, default)
}
