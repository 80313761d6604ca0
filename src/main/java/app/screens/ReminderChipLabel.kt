package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.valtafen.glpjourney.data.Reminder

/** Label of a quick-add reminder chip. */
@Composable
fun ReminderChipLabel(reminder: Reminder) {
    Text(reminder.title)
}
