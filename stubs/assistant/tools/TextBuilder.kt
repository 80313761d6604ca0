// Stands in for R8's outlined string concatenation (StringBuilder append chains) under the name TextBuilder.
package assistant.tools

object TextBuilder {
    fun concat2(first: String, second: String): String = StringBuilder().append(first).append(second).toString()

    fun concat4(first: String, second: String, third: String, fourth: String): String =
        StringBuilder().append(first).append(second).append(third).append(fourth).toString()

    fun surround(value: Int, prefix: String, suffix: String): String = StringBuilder().append(prefix).append(value).append(suffix).toString()
}
