package com.valtafen.glpjourney.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.reminders.ReminderNotifier
import com.valtafen.glpjourney.data.Repository

/**
 * Fired by the alarm that ReminderNotifier.scheduleAlarm sets: posts the reminder's notification
 * and, for a repeating reminder, schedules its next slot. The process may be cold, so the
 * repository is loaded first.
 */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Repository.init(context)
        val id = intent.getStringExtra("id") ?: return
        val reminder = Repository.current.reminders.find { it.id == id } ?: return
        if (!reminder.enabled) return
        ReminderNotifier.showNotification(context, id.hashCode(), reminder.title, reminder.message)
        // A past one-shot reminder gets no next trigger and is left unscheduled.
        ReminderNotifier.scheduleAlarm(context, reminder)
    }
}
