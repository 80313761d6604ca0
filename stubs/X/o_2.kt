// Stands in for androidx.compose.ui.Modifier under its R8 name.
package X

typealias o_2 = androidx.compose.ui.Modifier
