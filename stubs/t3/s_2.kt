// Stands in for kotlin.text.StringsKt.toDoubleOrNull under its R8 name.
package t3

object s_2 {
    @JvmStatic
    fun B(text: String): Double? = text.toDoubleOrNull()
}
