package app.reminders2

import android.content.Context
import app.reminders.ReminderNotifier
import com.valtafen.glpjourney.data.Reminder

/** Deletes a reminder: its alarm is cancelled and its record removed. */
fun Context.deleteReminder(reminder: Reminder) = ReminderNotifier.cancelReminder(this, reminder)
