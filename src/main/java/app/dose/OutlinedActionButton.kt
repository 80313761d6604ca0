package app.dose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.util.formatPickedDate

/** Label of the outlined date button. */
fun dateButtonContent(millis: Long, withTime: Boolean): @Composable RowScope.() -> Unit = {
    Text(formatPickedDate(millis, withTime))
}
