// Stands in for R8-merged kotlin.collections.CollectionsKt members: m1 = sortedWith, s1 = toList, N0 = firstOrNull, W0 = lastOrNull.
package W2

object o_2 {
    @JvmStatic
    fun <T> m1(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)

    @JvmStatic
    fun <T> s1(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> N0(items: List<T>): T? = items.firstOrNull()

    @JvmStatic
    fun <T> W0(items: List<T>): T? = items.lastOrNull()
}
