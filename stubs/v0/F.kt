// Stands in for androidx.compose.ui.graphics.drawscope.ContentDrawScope (a = drawContent).
package v0

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

typealias F = ContentDrawScope

fun ContentDrawScope.a() = drawContent()
