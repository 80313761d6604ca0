package screens;

import androidx.compose.runtime.Composer;
import app.dashboard.ComposableSingletons;
import app.theme.ThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The app's root: the start screen (ComposableSingletons.content1) inside the app theme. */
public final class RootContent {
    private RootContent() {
    }

    @SuppressWarnings("unchecked")
    public static void show(int changed, Composer composer) {
        Object content = ComposableSingletons.content1;
        ThemeKt.AppTheme((Function2<Composer, Integer, Unit>) content, composer, changed);
    }
}
