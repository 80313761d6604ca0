// Stands in for androidx.compose.ui.graphics.Float16's private denormal base (the float with bits 0x3F000000).
package colorspace;

public final class HalfFloat {
    public static final float denormalBase = Float.intBitsToFloat(0x3F000000);
}
