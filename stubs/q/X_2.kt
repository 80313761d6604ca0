// Stands in for androidx.compose.foundation.gestures.Orientation under its R8 name.
package q

typealias X_2 = androidx.compose.foundation.gestures.Orientation
