// Stands in for androidx.compose.material3.TypographyKt.LocalTypography (Kotlin-internal, plain public to Java).
package I;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class w2_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();
}
