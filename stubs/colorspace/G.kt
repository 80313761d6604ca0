// Stands in for androidx.compose.ui.graphics.Outline.Generic (a = its path).
package colorspace

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path

typealias G = Outline.Generic

val Outline.Generic.a: Path get() = path
