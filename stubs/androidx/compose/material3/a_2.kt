// Stands in for androidx.compose.material3.SwitchKt.Switch under its R8 name (dummy false = enabled, default true; the callers' handlers may return a value, which is dropped).
package androidx.compose.material3

import L.draw
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object a_2 {
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: ((Boolean) -> Any?)?, modifier: Modifier?, enabled: Boolean,
        thumbContent: Any?, composer: Composer, changed: Int,
    ) = composer.draw {
        Switch(checked, onCheckedChange?.let { change -> { it: Boolean -> change(it); Unit } }, modifier ?: Modifier, thumbContent as (@Composable () -> Unit)?)
    }
}
