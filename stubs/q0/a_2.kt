// Stands in for androidx.compose.ui.input.pointer.util.DataPointAtTime (internal); only its type is used.
package q0

interface a_2
