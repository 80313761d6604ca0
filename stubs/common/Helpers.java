// Stands in for R8-merged statics: the material icons' private caches (Icons.Filled.Home, Icons.Filled.AddCircle,
// AutoMirrored ShowChart)
// and kotlin.UnsignedKt.ulongToDouble (internal).
package common;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.UnsignedKt;

public final class Helpers {
    public static ImageVector homeIcon;
    public static ImageVector addCircleIcon;
    public static ImageVector showChartIcon;

    public static double unsignedToDouble(long value) {
        return UnsignedKt.ulongToDouble(value);
    }
}
