// Stands in for androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem (internal) with the members DispatchLambda case 11 reads.
package v

interface n_2 {
    val m: Int
    val e: List<*>
    val o: Int
    val f: Int
    val b: Any?
    val h: Animator

    interface Animator {
        fun a(placeableIndex: Int, key: Any?)
    }
}
