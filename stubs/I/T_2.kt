// Stands in for androidx.compose.material3.ChipKt.FilterChip; R8 dropped the `$default` mask (enabled = true).
package I

import L.draw
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object T_2 {
    @JvmStatic
    fun c(
        selected: Boolean, onClick: () -> Unit, label: Any, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?,
        trailingIcon: Any?, shape: Any?, colors: Any?, composer: Composer, changed: Int,
    ) = composer.draw {
        // Ignores enabled, shape and colors, so the chip is always enabled and default-styled,
        // unlike material3 FilterChip.
        FilterChip(
            selected, onClick, label as @Composable () -> Unit, modifier ?: Modifier,
            leadingIcon = leadingIcon as (@Composable () -> Unit)?,
            trailingIcon = trailingIcon as (@Composable () -> Unit)?,
        )
    }
}
