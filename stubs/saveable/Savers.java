// Stands in for androidx.compose.runtime.saveable.SaverKt.autoSaver().
package saveable;

import androidx.compose.runtime.saveable.SaverKt;
import savers.BigTextStyleData;

@SuppressWarnings("unchecked")
public final class Savers {
    public static final BigTextStyleData defaultSaver = new BigTextStyleData(SaverKt.autoSaver());
}
