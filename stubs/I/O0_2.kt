// Stands in for androidx.compose.material3.OutlinedTextField as R8 left it (dummies take the real defaults).
package I

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object O0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        value: String?, onValueChange: Function1<String, Any?>, modifier: Modifier?, readOnly: Boolean, textStyle: Any?,
        label: Function2<Composer, Int, Any?>?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
        suffix: Any?, supportingText: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: Any?,
        keyboardOptions: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val field: @Composable () -> Unit = {
            OutlinedTextField(
                value = value ?: "",
                onValueChange = { onValueChange(it) },
                modifier = modifier ?: Modifier,
                readOnly = readOnly,
                label = label?.let { l -> { l.invoke(currentComposer, 0) } },
                singleLine = singleLine,
            )
        }
        (field as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
