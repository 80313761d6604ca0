/*
 * Runs MainActivity under Robolectric and checks that each action on the reminders screen reaches
 * both the stored data and the system alarms. Every test starts from an onboarded profile with no
 * reminders and opens the screen through the "Reminders" button. A test then either uses the form,
 * switch, delete button or a preset chip, or saves a reminder directly through
 * ReminderNotifier.saveReminder and lets the screen pick it up. Assertions read Repository.current
 * and the AlarmManager shadow's scheduled alarms, and the calendar test also queries the events
 * table of a provider registered under the calendar authority.
 */
package app.reminders2

import android.Manifest
import android.app.AlarmManager
import android.content.ContentValues
import android.provider.CalendarContract
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.dashboard.SeededRepository
import app.reminders.ReminderNotifier
import app.ui.UiHelpers
import com.valtafen.glpjourney.MainActivity
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.Profile
import com.valtafen.glpjourney.data.Reminder
import com.valtafen.glpjourney.data.Repeat
import com.valtafen.glpjourney.data.Repository
import host.CalendarProviderStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemindersScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The outer rule's before runs first, so SeededRepository resets the Repository and writes the
     * data file before the compose rule launches MainActivity, whose Repository.init loads that
     * file.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SeededRepository(AppData(profile = Profile(name = "Sam", onboarded = true)))).around(compose)

    /**
     * A getter rather than a stored value, so each read returns the alarms scheduled at that
     * moment, from the activity the compose rule has started.
     */
    private val alarms get() = shadowOf(compose.activity.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /**
     * The waitForIdle lets navigation settle before a test looks for nodes on the reminders
     * screen.
     */
    private fun openReminders() {
        compose.onNodeWithContentDescription("Reminders").performClick()
        compose.waitForIdle()
    }

    @Test
    fun customWeeklyReminderIsListedWithItsNextTimeAndHasAnAlarm() {
        openReminders()
        // Save starts disabled while the title is empty; the title field is the text-input node
        // showing "Title".
        compose.onNodeWithText("Save").performScrollTo().assertIsNotEnabled()
        compose.onNode(hasSetTextAction() and hasText("Title")).performScrollTo().performTextInput("Stretch")
        compose.onNodeWithText("weekly").performScrollTo().performClick()
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.waitForIdle()

        // single() fails the test if saving stored no reminder or more than one.
        val saved = Repository.current.reminders.single()
        assertEquals("Stretch" to Repeat.WEEKLY, saved.title to saved.repeat)
        val next = ReminderNotifier.nextTriggerTime(saved)!!
        // The row shows the next trigger time formatted by UiHelpers.formatTime followed by " ·
        // weekly", so the expected text is built from the same time ReminderNotifier computes.
        compose.onNodeWithText(UiHelpers.formatTime(next, false) + " · weekly").assertExists()
        assertEquals(listOf(next), alarms.map { it.triggerAtTime })
    }

    @Test
    fun switchDisablesTheReminderAndCancelsItsAlarm() {
        openReminders()
        // Saved outside the form, one hour ahead and daily, so the screen has to show it from the
        // Repository; exactly one alarm is expected afterwards.
        ReminderNotifier.saveReminder(compose.activity, Reminder(title = "Stretch", at = System.currentTimeMillis() + 3_600_000, repeat = Repeat.DAILY))
        compose.waitForIdle()
        assertEquals(1, alarms.size)

        // The switch is the toggleable node sharing a parent with the "Stretch" text, that is,
        // this reminder's row switch.
        compose.onNode(isToggleable() and hasAnySibling(hasText("Stretch"))).performClick()
        compose.waitForIdle()
        // Turning the switch off keeps the reminder stored but disabled, and its alarm is gone.
        assertFalse(Repository.current.reminders.single().enabled)
        assertEquals(0, alarms.size)
    }

    @Test
    fun deleteRemovesTheReminderAndItsAlarm() {
        openReminders()
        ReminderNotifier.saveReminder(compose.activity, Reminder(title = "Stretch", at = System.currentTimeMillis() + 3_600_000))
        compose.waitForIdle()

        // Only one reminder exists, so a single "Delete" node matches.
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.waitForIdle()
        assertEquals(emptyList<Reminder>(), Repository.current.reminders)
        assertEquals(0, alarms.size)
    }

    @Test
    fun presetChipAddsItsReminder() {
        openReminders()
        compose.onNodeWithText("Weekly weigh-in", substring = true).performScrollTo().performClick()
        compose.waitForIdle()

        val added = Repository.current.reminders.single()
        assertEquals("weigh_in" to Repeat.WEEKLY, added.kind to added.repeat)
        // Weigh-ins fall on Monday at 07:00.
        assertEquals(nextTriggerMillis(7, java.util.Calendar.MONDAY), added.at)
        // The alarm is scheduled at exactly the stored time, and it is the only alarm.
        assertEquals(listOf(added.at), alarms.map { it.triggerAtTime })
    }

    @Test
    fun withTheCalendarBoxTickedThePresetIsAddedToTheCalendar() {
        val ctx = compose.activity
        // Calendar reads and writes go to this registered provider; the permissions are granted
        // before the screen opens.
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        shadowOf(ctx.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // One owner-access calendar named "Personal" is inserted, the only calendar present.
        ctx.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Personal")
            put(CalendarContract.Calendars.ACCOUNT_NAME, "me@example.com")
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        })
        openReminders()

        // The box is ticked before the preset is clicked, so the preset's save also creates a
        // calendar event.
        compose.onNode(isToggleable() and hasAnySibling(hasText("Also add to Google Calendar"))).performScrollTo().performClick()
        compose.onNodeWithText("Hydrate", substring = true).performScrollTo().performClick()
        compose.waitForIdle()

        // The event id is taken from the stored reminder; the query must then find exactly one
        // event with that id, the preset's "Hydrate" title and a daily recurrence rule.
        val eventId = Repository.current.reminders.single().calendarEventId!!
        ctx.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf("_id", "title", "rrule"), null, null, null)!!.use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            assertEquals(Triple(eventId, "Hydrate", "FREQ=DAILY"), Triple(c.getLong(0), c.getString(1), c.getString(2)))
        }
    }
}
