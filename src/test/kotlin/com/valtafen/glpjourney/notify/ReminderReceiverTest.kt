/*
 * Checks that a fired reminder alarm works from a cold repository. A weekly reminder one minute
 * ahead is saved through ReminderNotifier, and then the repository is wiped. The only alarm in the
 * AlarmManager shadow is fired, and the main looper is drained. The test then expects one
 * notification carrying the reminder's message and the same slot scheduled again.
 */
package com.valtafen.glpjourney.notify

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.reminders.ReminderNotifier
import com.valtafen.glpjourney.data.Reminder
import com.valtafen.glpjourney.data.Repeat
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.resetRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderReceiverTest {
    private val ctx: Application = ApplicationProvider.getApplicationContext()

    @Test fun firedAlarmPostsNotificationAndSchedulesNextSlot() {
        resetRepository()
        Repository.init(ctx)
        shadowOf(ctx).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val am = shadowOf(ctx.getSystemService(AlarmManager::class.java))
        // One minute ahead, so the slot is still in the future when it is scheduled.
        val at = System.currentTimeMillis() + 60_000
        ReminderNotifier.saveReminder(ctx, Reminder(title = "Weigh-in", message = "Step on the scale", at = at, repeat = Repeat.WEEKLY))

        // The alarm fires in a cold process: the receiver loads the repository itself.
        resetRepository()
        // single() fails if saving left zero alarms or several.
        am.fireAlarm(am.scheduledAlarms.single())
        // Runs the work the receiver queued on the main looper before the notifications are read.
        shadowOf(Looper.getMainLooper()).idle()

        val posted = shadowOf(ctx.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Step on the scale", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Firing consumed the alarm; the receiver set the weekly reminder's slot again.
        assertEquals(listOf(at), am.scheduledAlarms.map { it.triggerAtTime })
    }
}
