// Stands in for androidx.activity.compose.ManagedActivityResultLauncher.
package d

typealias h_2 = androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>
