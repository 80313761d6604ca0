// Stands in for androidx.compose.foundation.ClickableKt.clickable as R8 specialised it (enabled, label and role defaulted by mask 7).
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object a_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun d(modifier: Modifier, enabled: Boolean, label: String?, onClick: Function0<*>, default: Int): Modifier =
        modifier.clickable { onClick() }
}
