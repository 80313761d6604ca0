// Stands in for androidx.compose.ui.graphics.colorspace.ColorSpace.connect(destination) (perceptual intent).
package colormodel

import androidx.compose.ui.graphics.colorspace.connect

object ConnectorFactory {
    @JvmStatic
    fun create(source: ColorSpaceSpec, destination: ColorSpaceSpec): ColorConnector =
        ColorConnector(source.space.connect(destination.space))
}
