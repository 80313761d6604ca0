package app.reminders2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** JourneyScreenContent's toggle button with the composer passed by hand. */
public final class ToggleButton {
    private ToggleButton() {
    }

    public static void render(boolean checked, Function0 onClick, Composer composer, int changed, int defaults) {
        JourneyActionsKt.ToggleButtonContent(checked, onClick, composer, changed & 0x7e);
    }
}
