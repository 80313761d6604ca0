// Stands in for androidx.compose.ui.graphics.SolidColor under the name NavigationItems calls it by; T_2 holds the real one.
package colorspace

class PaintParams(color: Long) : T_2(color)
