// Stands in for androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider (internal): c = childConstraints as packed Constraints.
package O3

interface n_2 {
    fun c(startSlot: Int, spanCount: Int): Long
}
