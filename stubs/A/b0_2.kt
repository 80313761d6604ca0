// Stands in for an R8 string-concatenation outline: u(a, b) = a + b.
package A

object b0_2 {
    @JvmStatic
    fun u(prefix: String, text: String?): String = prefix + text
}
