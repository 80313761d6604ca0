package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.GapKt;
import app.ui.SectionCardKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The section card and the gap as the setup wizard calls them, with the composer passed by hand. */
public final class Widgets {
    private Widgets() {
    }

    public static void SectionCard(Modifier modifier, String title, Function2 actions, Function3 content,
                                   Composer composer, int changed, int defaults) {
        SectionCardKt.SectionCard(modifier != null ? modifier : Modifier.Companion, title, actions, content,
                composer, changed, defaults);
    }

    public static void VerticalGap(int height, Composer composer, int changed) {
        GapKt.Gap(height, composer, changed);
    }
}
