// Stands in for the resource-id cache callbacks of androidx.compose.ui.platform.AndroidCompositionLocals (private) as ComponentCallbacks2.
package w0

typealias L_2 = android.content.ComponentCallbacks2
