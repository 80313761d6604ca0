// Stands in for androidx.compose.foundation.lazy.grid.GridItemSpan (a = the span as R8 read it).
package v

import androidx.compose.foundation.lazy.grid.GridItemSpan

typealias b_2 = GridItemSpan

val GridItemSpan.a: Long get() = currentLineSpan.toLong()
