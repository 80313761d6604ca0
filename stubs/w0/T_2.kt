// Stands in for androidx.compose.ui.platform.AndroidUiDispatcher (internal): h = lock, j = callbacks waiting for the next frame.
package w0

interface T_2 {
    val h: Any
    val j: MutableList<Any?>
}
