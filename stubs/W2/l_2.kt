// Stands in for kotlin.collections.ArraysKt.fill(array, null) as R8 specialised it.
package W2

object l_2 {
    @JvmStatic
    fun <T> R0(array: Array<T?>) = array.fill(null)
}
