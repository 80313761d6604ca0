// Stands in for androidx.compose.material3.OutlinedTextField(String, ...) as R8 reduced it (readOnly, isError, visual
// transformation, keyboard options/actions, one of interactionSource/shape/colors and `$changed2` dropped).
package I

import L.draw
import L.given
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object O0_2 {
    /** The `$default` mask keeps the real parameter indices (2 modifier, 3 enabled, 5 textStyle, 6 label, 17 singleLine, 18 maxLines, 19 minLines). */
    @JvmStatic
    fun a(
        value: String?, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, p15: Any?, p16: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.draw {
        // Placeholder, icons, prefix, suffix and supporting text are ignored, so none is drawn,
        // unlike the material3 field, which shows each one it is given.
        val onChange = onValueChange as (String) -> Any?
        OutlinedTextField(
            value ?: "",
            { onChange(it) },
            if (given(default, 2) && modifier != null) modifier else Modifier,
            enabled = if (given(default, 3)) enabled else true,
            textStyle = if (given(default, 5) && textStyle != null) textStyle as TextStyle else LocalTextStyle.current,
            label = if (given(default, 6)) label as (@Composable () -> Unit)? else null,
            singleLine = if (given(default, 17)) singleLine else false,
            maxLines = if (given(default, 18)) maxLines else if (singleLine && given(default, 17)) 1 else Int.MAX_VALUE,
            minLines = if (given(default, 19)) minLines else 1,
        )
    }
}
