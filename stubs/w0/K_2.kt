// Stands in for the image-vector cache callbacks of androidx.compose.ui.platform.AndroidCompositionLocals (private) as ComponentCallbacks2.
package w0

typealias K_2 = android.content.ComponentCallbacks2
