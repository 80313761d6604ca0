/*
 * Tests reminder scheduling against Robolectric's shadow AlarmManager. saveReminder both stores
 * the reminder in the Repository and schedules its next trigger, and cancelReminder undoes both.
 * nextTriggerTime gives null for a one-shot reminder whose time has passed.
 */
package app.reminders

import android.app.AlarmManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.valtafen.glpjourney.data.Reminder
import com.valtafen.glpjourney.data.Repeat
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.resetRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderNotifierTest {
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every access re-reads the shadow's current alarm list.
     */
    private val alarms get() = shadowOf(ctx.getSystemService(AlarmManager::class.java)).scheduledAlarms
    private val day = 86_400_000L

    @Before fun setUp() {
        resetRepository()
        Repository.init(ctx)
    }

    @Test fun saveSchedulesNextTriggerAndCancelRemovesIt() {
        val now = System.currentTimeMillis()
        // Anchored 2.5 days ago, daily: the next slot is half a day ahead.
        val r = Reminder(title = "Hydrate", at = now - 2 * day - day / 2, repeat = Repeat.DAILY)
        ReminderNotifier.saveReminder(ctx, r)
        // With at = now − 2.5 d, the daily slots at+1 d and at+2 d (now − 0.5 d) have passed. The
        // first future slot is at+3 d = now + 0.5 d, and it must be the only alarm.
        assertEquals(listOf(r.at + 3 * day), alarms.map { it.triggerAtTime })
        assertEquals(listOf(r), Repository.current.reminders)

        ReminderNotifier.cancelReminder(ctx, r)
        assertEquals(0, alarms.size)
        assertEquals(emptyList<Reminder>(), Repository.current.reminders)
    }

    @Test fun pastOneShotHasNoTrigger() {
        // With repeat left at its default, the test treats the reminder as one-shot; being 1 ms in
        // the past, it gets no trigger.
        assertNull(ReminderNotifier.nextTriggerTime(Reminder(title = "x", at = System.currentTimeMillis() - 1)))
    }
}
