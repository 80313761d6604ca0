package images;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The photo image as the photo cards call it: (path, modifier, maxPx, composer, changed, defaults). */
public final class PhotoImage {
    private PhotoImage() {
    }

    public static void show(String path, Modifier modifier, int maxPx, Composer composer, int changed, int defaults) {
        PhotoKt.PhotoImage(path, modifier != null ? modifier : Modifier.Companion, maxPx, composer, changed, defaults);
    }
}
