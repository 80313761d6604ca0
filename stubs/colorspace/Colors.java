// Stands in for androidx.compose.ui.graphics.ColorKt's Color(...) factories (packed longs).
package colorspace;

import androidx.compose.ui.graphics.ColorKt;
import colormodel.ColorSpaceSpec;

public final class Colors {
    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }

    public static long fromInt(int argb) {
        return ColorKt.Color(argb);
    }

    public static long fromComponents(float red, float green, float blue, float alpha, ColorSpaceSpec space) {
        return ColorKt.Color(red, green, blue, alpha, space.space);
    }
}
