// Stands in for androidx.compose.ui.platform.AndroidUiFrameClock (e = its Choreographer).
package L

interface j0_2 {
    val e: Any
}
