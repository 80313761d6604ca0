// Stands in for androidx.compose.runtime.Composer.Companion (empty = Composer.Empty, as L.l_2.a holds it).
package runtime;

public final class ComposerSentinels {
    public static final Object empty = L.l_2.a;
}
