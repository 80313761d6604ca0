// Stands in for androidx.compose.material3.Button under an invented readable name (the same reduced form as I.b1_2.e/h, handed on to Button).
package material

import L.asComposable
import L.draw
import L.given
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Buttons {
    /** The `$default` mask keeps the real indices: 1 = modifier, 2 = enabled (default true); [content] is a compiled `@Composable RowScope.() -> Unit`. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun button(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = composer.draw {
        Button(
            { onClick() },
            if (given(default, 1) && modifier != null) modifier else Modifier,
            if (given(default, 2)) enabled else true,
            content = content.asComposable<@Composable RowScope.() -> Unit>(),
        )
    }
}
