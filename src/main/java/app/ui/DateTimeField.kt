/*
 * Renders a full-width outlined button showing a picked time; a tap hands the context, current
 * value and a with-time flag to DatePickerAction, which reports new millis through onChange.
 * DateField and TimeField are shorter entry points onto the same button.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.dose.DatePickerAction
import app.dose.dateButtonContent

/** Button showing [millis]; a tap opens the date picker, then the time picker unless [dateOnly]. */
@Composable
fun DateTimeField(millis: Long, onChange: (Long) -> Unit, dateOnly: Boolean = false, modifier: Modifier = Modifier) {
    // The pickers need an Android Context, taken from the composition.
    val context = LocalContext.current
    OutlinedButton(
        onClick = DatePickerAction(context, millis, !dateOnly, onChange),
        modifier = modifier.fillMaxWidth(),
        content = dateButtonContent(millis, !dateOnly),
    )
}

@Composable
fun DateField(millis: Long, onChange: (Long) -> Unit, dateOnly: Boolean = false) = DateTimeField(millis, onChange, dateOnly)

/**
 * TimeField passes no dateOnly, so it defaults to false and still shows the date picker before the
 * time.
 */
@Composable
fun TimeField(millis: Long, onChange: (Long) -> Unit) = DateTimeField(millis, onChange)
