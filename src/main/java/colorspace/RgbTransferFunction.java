/*
 * Applies one transfer function of an Android RGB color space to a single value. Mode 0 uses the
 * opto-electronic function, which goes from linear to encoded. Any other mode uses the
 * electro-optical function, which goes from encoded to linear.
 */
package colorspace;

import android.graphics.ColorSpace;

import colormodel.DoubleTransform;

public final class RgbTransferFunction implements DoubleTransform {
    public final ColorSpace colorSpace;
    public final int transferMode;

    public RgbTransferFunction(ColorSpace colorSpace, int mode) {
        this.transferMode = mode;
        this.colorSpace = colorSpace;
    }

    @Override
    public final double transfer(double value) {
        // The stored color space must be a ColorSpace.Rgb, or the cast fails on each call.
        switch (this.transferMode) {
            case 0:
                return ((ColorSpace.Rgb) this.colorSpace).getOetf().applyAsDouble(value);
            default:
                return ((ColorSpace.Rgb) this.colorSpace).getEotf().applyAsDouble(value);
        }
    }
}
