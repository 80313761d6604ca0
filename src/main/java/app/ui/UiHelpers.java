package app.ui;

import androidx.compose.runtime.Composer;

/** The gap as the dashboard cards call it, with the composer passed by hand. */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static void spacer(int height, Composer composer, int changed) {
        GapKt.Gap(height, composer, changed);
    }
}
