// Stands in for androidx.compose.material3.IconKt.Icon(ImageVector, ...) (its JVM name is hyphenated).
package material

import L.draw
import L.given
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Suppress("UNUSED_PARAMETER")
object IconKt {
    /** The `$default` mask keeps the real indices: 2 = modifier, 3 = tint (a packed Color). */
    @JvmStatic
    fun Icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, default: Int,
    ) = composer.draw {
        Icon(
            imageVector, contentDescription,
            if (given(default, 2) && modifier != null) modifier else Modifier,
            if (given(default, 3)) Color(tint.toULong()) else LocalContentColor.current,
        )
    }
}
