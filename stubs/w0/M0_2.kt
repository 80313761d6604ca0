// Stands in for androidx.compose.ui.platform.ViewConfiguration (e = maximumFlingVelocity).
package w0

import androidx.compose.ui.platform.ViewConfiguration

typealias M0_2 = ViewConfiguration

fun ViewConfiguration.e(): Float = maximumFlingVelocity
