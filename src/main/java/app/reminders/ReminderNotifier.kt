/*
 * Schedules, cancels and posts reminder notifications. saveReminder stores a reminder in
 * Repository and then calls scheduleAlarm, which works out the next fire time with nextTriggerTime
 * and sets an AlarmManager alarm aimed at ReminderReceiver. cancelReminder clears that alarm and
 * deletes the stored reminder. Alarms are matched through createPendingIntent, which builds the
 * same request code and intent for a given reminder id, so scheduling, rescheduling and cancelling
 * all address the same alarm for that reminder. showNotification posts a high-priority
 * notification on the reminders channel that opens MainActivity when tapped.
 */
package app.reminders

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valtafen.glpjourney.MainActivity
import com.valtafen.glpjourney.R
import com.valtafen.glpjourney.data.Reminder
import com.valtafen.glpjourney.data.Repeat
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.notify.ReminderReceiver
import androidx.core.content.ContextCompat

object ReminderNotifier {
    // Returns the next time the reminder should fire, or null if a one-shot reminder is already past.
    fun nextTriggerTime(reminder: Reminder): Long? {
        val now = System.currentTimeMillis()
        // A future start time is returned as is, whatever the repeat mode; only past times are
        // advanced by an interval.
        if (reminder.at > now) {
            return reminder.at
        }
        val interval = when (reminder.repeat) {
            Repeat.NONE -> return null
            Repeat.DAILY -> 86_400_000L
            Repeat.WEEKLY -> 604_800_000L
            // A non-positive everyDays count is treated as 1, so the interval is never zero and
            // the division below cannot divide by zero.
            Repeat.EVERY_N_DAYS -> (if (reminder.everyDays >= 1) {
                reminder.everyDays
            } else {
                1
            }) * 86_400_000L
        }
        // Skip every interval that has already elapsed since the original time.
        val missed = (now - reminder.at) / interval
        // Example: DAILY, at = 0 and now = 2.5 days later gives missed = 2 and a result 3 days
        // after at. When now equals at exactly, missed is 0 and the result is one interval later,
        // so the result is always strictly after now.
        return reminder.at + (missed + 1) * interval
    }

    fun showNotification(ctx: Context, notificationId: Int, title: String, text: String) {
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) != 0) {
            return
        }
        val nm = ctx.getSystemService(
            NotificationManager::class.java
        )
        nm.createNotificationChannel(
            NotificationChannel("reminders", "Reminders", 4).apply {
                description = "Dose, refill, weigh-in and exercise reminders"
            })
        val tapIntent = PendingIntent.getActivity(
            ctx,
            0,
            Intent(ctx, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationCompat.Builder(ctx, "reminders")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            .setContentIntent(tapIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        // Posting with an id that is already shown replaces that notification.
        NotificationManagerCompat.from(ctx).notify(null, notificationId, notification)
    }

    fun createPendingIntent(context: Context, reminder: Reminder): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            reminder.id.hashCode(),
            Intent(context, ReminderReceiver::class.java).putExtra("id", reminder.id),
            201326592
        )
    }

    fun cancelReminder(ctx: Context, reminder: Reminder) {
        ctx.getSystemService(
            AlarmManager::class.java
        ).cancel(
            createPendingIntent(
                ctx,
                reminder
            )
        )
        Repository.removeReminder(reminder.id)
    }

    fun saveReminder(ctx: Context, r: Reminder) {
        Repository.upsertReminder(r)
        scheduleAlarm(ctx, r)
    }

    fun scheduleAlarm(ctx: Context, r: Reminder) {
        val am = ctx.getSystemService(
            AlarmManager::class.java
        )
        val pi: PendingIntent = createPendingIntent(ctx, r)
        // Cancelling first means a disabled reminder, or a one-shot reminder whose time has
        // passed, ends with no pending alarm, and a rescheduled reminder never has two.
        am.cancel(pi)
        if (!r.enabled) {
            return
        }
        val next: Long = nextTriggerTime(r) ?: return
        // Fall back to an inexact alarm when exact alarms are not permitted.
        if (Build.VERSION.SDK_INT >= 31 && !am.canScheduleExactAlarms()) {
            am.setAndAllowWhileIdle(0, next, pi)
        } else {
            am.setExactAndAllowWhileIdle(0, next, pi)
        }
    }
}
