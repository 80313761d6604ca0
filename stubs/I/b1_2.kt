// Stands in for R8-merged material3 ButtonKt/DividerKt/IconButtonKt: b = Button, e = FilledTonalButton,
// h = OutlinedButton, i = TextButton, f = HorizontalDivider, g = IconButton. Where R8 kept the `$default` mask it
// keeps the real parameter indices (1 = modifier, 2 = enabled); where it dropped it, the real defaults apply.
package I

import L.asComposable
import L.draw
import L.given
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object b1_2 {
    @JvmStatic
    fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.draw {
        Button(
            onClick, modifier(modifier, default), enabled(enabled, default),
            content = content.asComposable<@Composable RowScope.() -> Unit>(),
        )
    }

    @JvmStatic
    fun e(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.draw {
        FilledTonalButton(
            onClick, modifier(modifier, default), enabled(enabled, default),
            content = content.asComposable<@Composable RowScope.() -> Unit>(),
        )
    }

    @JvmStatic
    fun h(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.draw {
        OutlinedButton(
            onClick, modifier(modifier, default), enabled(enabled, default),
            content = content.asComposable<@Composable RowScope.() -> Unit>(),
        )
    }

    /**
     * Ignores modifier and enabled, so this TextButton is always enabled and unmodified, unlike
     * material3 TextButton, which honours both.
     */
    @JvmStatic
    fun i(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, content: Any,
        composer: Composer, changed: Int,
    ) = composer.draw { TextButton(onClick, content = content.asComposable<@Composable RowScope.() -> Unit>()) }

    /**
     * Draws a default HorizontalDivider whatever modifier, thickness or colour is passed, unlike
     * the material3 one, which uses them.
     */
    @JvmStatic
    fun f(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int) =
        composer.draw { HorizontalDivider() }

    /**
     * Ignores modifier, enabled and colors, so the IconButton is always enabled, unlike material3
     * IconButton.
     */
    @JvmStatic
    fun g(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int) =
        composer.draw { IconButton(onClick, content = content as @Composable () -> Unit) }

    private fun modifier(modifier: Modifier?, default: Int): Modifier =
        if (given(default, 1) && modifier != null) modifier else Modifier

    private fun enabled(enabled: Boolean, default: Int): Boolean = if (given(default, 2)) enabled else true
}
