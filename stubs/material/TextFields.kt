// Stands in for androidx.compose.material3.OutlinedTextField under an invented readable name (the same reduced form as I.O0_2.a, to which it hands on).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object TextFields {
    @JvmStatic
    fun outlinedTextField(
        value: String?, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, p15: Any?, p16: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = I.O0_2.a(
        value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix,
        supportingText, singleLine, maxLines, minLines, p15, p16, composer, changed, changed1, default,
    )
}
