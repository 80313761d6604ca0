// Stands in for Java reads of androidx.compose.material3.ColorScheme colours as packed longs; Java cannot call the Color-typed getters.
package material

import androidx.compose.material3.ColorScheme

object ColorSchemeColors {
    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    @JvmStatic
    fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
}
