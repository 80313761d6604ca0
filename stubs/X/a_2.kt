// Stands in for androidx.compose.ui.ComposedModifierKt (c = Composer.materialize).
package X

import androidx.compose.ui.composed
import L.asComposable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** composed() with the inspector argument R8 dropped; [factory] is a compiled `@Composable Modifier.() -> Modifier`. */
    @JvmStatic
    fun a(modifier: Modifier, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        modifier.composed(factory = factory.asComposable<@Composable Modifier.() -> Modifier>())
}
