/*
 * Passes every argument straight to app.ui.NumberField, with defaults of no suffix and decimal
 * input allowed.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun NumberField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    suffix: String? = null,
    decimal: Boolean = true,
) = app.ui.NumberField(label, value, onValueChange, modifier, suffix, decimal)
