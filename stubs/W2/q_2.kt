// Stands in for kotlin.collections.CollectionsKt.collectionSizeOrDefault (@PublishedApi internal).
package W2

object q_2 {
    @JvmStatic
    fun w0(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
