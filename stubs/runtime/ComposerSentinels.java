// Stands in for androidx.compose.runtime.Composer.Companion (empty = Composer.Empty).
package runtime;

import androidx.compose.runtime.Composer;

public final class ComposerSentinels {
    public static final Object empty = Composer.Companion.getEmpty();
}
