// Stands in for androidx.compose.ui.graphics.colorspace.Connector (transform = transformToColor on packed colors).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package colormodel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.Connector

class ColorConnector(private val connector: Connector) {
    fun transform(color: Long): Long = connector.transformToColor(Color(color.toULong())).value.toLong()
}
