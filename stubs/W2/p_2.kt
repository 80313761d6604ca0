// Stands in for R8-merged kotlin.collections.CollectionsKt members: o0 = lastIndex, p0 = listOf(vararg).
package W2

object p_2 {
    @JvmStatic
    fun o0(list: List<*>): Int = list.lastIndex

    @JvmStatic
    fun <T> p0(vararg elements: T): List<T> = listOf(*elements)

    /** listOf(vararg) as a decompiled caller hands it the array itself. */
    @JvmStatic
    @JvmName("p0Array")
    fun <T> p0(elements: Array<out T>): List<T> = elements.asList()
}
