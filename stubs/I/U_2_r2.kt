// Stands in for Java reads of the R8 ColorScheme fields (I.U_2: a = primary, s = onSurfaceVariant) as packed colours; Java cannot call the Color-typed getters.
package I

import androidx.compose.material3.ColorScheme

object U_2Java {
    @JvmStatic
    fun a(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    @JvmStatic
    fun s(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
}
