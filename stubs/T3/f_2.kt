// Stands in for androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider (internal): c = getLineConfiguration (b = first item index, c = spans).
package T3

interface f_2 {
    fun c(lineIndex: Int): Line

    interface Line {
        val b: Int
        val c: List<*>
    }
}
