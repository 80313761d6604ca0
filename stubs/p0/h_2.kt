// Stands in for androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue (internal): a = its request vector; n = MutableVector.remove.
package p0

import androidx.compose.runtime.collection.MutableVector

interface h_2 {
    val a: MutableVector<q.h_2>
}

fun <T> MutableVector<T>.n(element: T): Boolean = remove(element)
