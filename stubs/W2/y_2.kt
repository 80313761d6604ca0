// Stands in for kotlin.collections.EmptySet (internal): c = the empty set.
package W2

object y_2 {
    @JvmField
    val c: Set<String> = emptySet()
}
