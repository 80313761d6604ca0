// Stands in for R8-merged kotlin.text.StringsKt members: r0 = trim(CharSequence), g0 = split(vararg Char).
package t3

object m_2 {
    @JvmStatic
    fun r0(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun g0(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
}
