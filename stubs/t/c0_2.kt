// Stands in for androidx.compose.ui.layout.MeasurePolicy.
package t

typealias c0_2 = androidx.compose.ui.layout.MeasurePolicy
