// Stands in for androidx.compose.foundation.lazy.grid.LazyGridItemScope under its R8 name.
package v

typealias j_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
