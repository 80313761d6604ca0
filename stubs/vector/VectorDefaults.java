// Stands in for androidx.compose.ui.graphics.vector.VectorKt.DefaultFillType.
package vector;

import androidx.compose.ui.graphics.vector.VectorKt;

public final class VectorDefaults {
    public static final int defaultFillType = VectorKt.getDefaultFillType();
}
