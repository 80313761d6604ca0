// Stands in for androidx.compose.material3.Typography; R8 field names by declaration order.
package I

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

typealias v2_2 = Typography

val Typography.e: TextStyle get() = headlineMedium
val Typography.l: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
