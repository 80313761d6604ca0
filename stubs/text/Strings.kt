// Stands in for an R8 StringBuilder-append outline under an invented name: joinInto(sb, a, b) = sb + a + b.
package text

object Strings {
    @JvmStatic
    fun joinInto(builder: StringBuilder, first: String?, second: String?): String = builder.append(first).append(second).toString()
}
