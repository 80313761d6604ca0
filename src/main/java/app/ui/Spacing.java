package app.ui;

import androidx.compose.runtime.Composer;

/** The gap as the settings labels call it, with the composer passed by hand. */
public final class Spacing {
    private Spacing() {
    }

    public static void space(int height, Composer composer, int changed) {
        GapKt.Gap(height, composer, changed);
    }
}
