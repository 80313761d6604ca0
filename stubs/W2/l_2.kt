// Stands in for kotlin.collections.ArraysKt.fill(array, null) as R8 specialised it.
package W2

object l_2 {
    @JvmStatic
    fun R0(array: Array<out Any?>) = java.util.Arrays.fill(array, null)
}
