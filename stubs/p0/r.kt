// Stands in for androidx.compose.ui.input.pointer.PointerInputChange under its R8 name.
package p0

typealias r = androidx.compose.ui.input.pointer.PointerInputChange
