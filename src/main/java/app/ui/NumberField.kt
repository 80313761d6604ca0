/*
 * Wraps a single-line outlined text field so typed text goes through DigitsOnlyFilter before
 * reaching the caller, and sets the soft keyboard to decimal or whole-number input to match.
 */
package app.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.dose.DigitsOnlyFilter

/** Text field for a number: passes on only digits (and dots when [decimal]), with an optional unit [suffix]. */
@Composable
fun NumberField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    suffix: String? = null,
    decimal: Boolean = true,
) {
    // Keyed on both inputs, so the filter is rebuilt only when the callback or the decimal flag
    // changes, and then wraps the new callback.
    val filter = remember(onValueChange, decimal) { DigitsOnlyFilter(onValueChange, decimal) }
    // The field is controlled: it shows only value, so typed text appears only after the caller
    // stores what the filter passes on.
    OutlinedTextField(
        value = value,
        onValueChange = filter,
        modifier = modifier,
        label = { Text(label) },
        suffix = suffix?.let { { Text(it) } },
        keyboardOptions = KeyboardOptions(keyboardType = if (decimal) KeyboardType.Decimal else KeyboardType.Number),
        singleLine = true,
    )
}
