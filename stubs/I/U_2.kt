// Stands in for androidx.compose.material3.ColorScheme; R8 field names by declaration order.
package I

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

typealias U_2 = ColorScheme

val ColorScheme.a: Color get() = primary
val ColorScheme.f: Color get() = secondary
val ColorScheme.q: Color get() = onSurface
val ColorScheme.s: Color get() = onSurfaceVariant
val ColorScheme.w: Color get() = error
