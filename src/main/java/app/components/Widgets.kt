/*
 * Forwards the gap, number field and calendar picker to the shared widgets in app.ui without
 * changing any argument.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ChoiceChips

// The shared widgets under the names the plan and settings cards use.

@Composable
fun Gap(height: Int) = app.ui.Gap(height)

/**
 * Passes every argument through in the same order; decimal input stays on unless a caller turns it
 * off.
 */
@Composable
fun NumberField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    suffix: String? = null,
    decimal: Boolean = true,
) = app.ui.NumberField(label, value, onValueChange, modifier, suffix, decimal)

/**
 * Calendars appear as ChoiceChips, with the selected one and the callback passed straight through.
 */
@Composable
fun <T> CalendarPicker(items: List<T>, selected: T?, label: (T) -> String, onSelect: (T) -> Unit) =
    ChoiceChips(items, selected, label, onSelect)
