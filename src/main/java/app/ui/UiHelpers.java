package app.ui;

import androidx.compose.runtime.Composer;
import dates.DateFormats;

/** The gap and the date-time text as the dashboard cards call them, the gap with the composer passed by hand. */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static void spacer(int height, Composer composer, int changed) {
        GapKt.Gap(height, composer, changed);
    }

    public static String formatTime(long millis, boolean dateOnly) {
        return DateFormats.INSTANCE.formatDateTime(millis, dateOnly);
    }
}
