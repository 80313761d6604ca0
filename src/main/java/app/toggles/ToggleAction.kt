package app.toggles

import android.content.Context
import app.reminders.ReminderNotifier
import com.valtafen.glpjourney.data.Reminder

/** Switch handler of a reminder row: stores the reminder with the new enabled flag and re-arms or clears its alarm. */
class ToggleAction(
    @JvmField val kind: Int,
    @JvmField val reminder: Reminder,
    @JvmField val context: Context?,
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        ReminderNotifier.saveReminder(context as Context, reminder.copy(enabled = enabled))
    }
}
