/*
 * Thin Compose wrappers that forward to the shared app.ui widgets, so screens call them under
 * other names and with fewer parameters.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ChoiceChips
import app.ui.Gap

// The shared widgets under the names the log and chart screens use.

@Composable
fun Blank(height: Int) = Gap(height)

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
 * Only millis and the callback are forwarded, so the callee's own defaults apply to everything
 * else.
 */
@Composable
fun DateTimeField(millis: Long, onChange: (Long) -> Unit) = app.ui.DateTimeField(millis, onChange)

/**
 * Selector and SegmentedTabs render the same ChoiceChips with identical arguments; only the name
 * differs.
 */
@Composable
fun <T> Selector(items: List<T>, selected: T?, label: (T) -> String, onSelect: (T) -> Unit) =
    ChoiceChips(items, selected, label, onSelect)

@Composable
fun <T> SegmentedTabs(items: List<T>, selected: T?, label: (T) -> String, onSelect: (T) -> Unit) =
    ChoiceChips(items, selected, label, onSelect)
