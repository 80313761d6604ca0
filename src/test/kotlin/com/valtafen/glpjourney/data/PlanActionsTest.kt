/*
 * Exercises PlanActions against the Repository singleton on a Robolectric application. Each test
 * resets and re-initialises the repository first, then checks three things after each action: the
 * stored plan, the reminders list, and the system services' shadows (notifications, alarms,
 * calendar rows). The shared vialPlan keeps the numbers small, with 7.5 mg on hand at 2.5 mg a
 * dose, so two logged doses cross the reorder threshold of 2.
 */
package com.valtafen.glpjourney.data

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentValues
import android.provider.CalendarContract
import androidx.test.core.app.ApplicationProvider
import host.CalendarProviderStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlanActionsTest {
    /**
     * Milliseconds in one day, used to place doses relative to nextDoseAt.
     */
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    private val day = 86_400_000L
    private val vialPlan = MedicationPlan(
        doseMg = 2.5, frequencyDays = 7, doseForm = "vial", vialMg = 10.0, vialMl = 2.0,
        mgOnHand = 7.5, reorderAtDoses = 2,
    )

    @Before fun setUp() {
        // Reset before init, because Repository keeps its file and data across tests in the same
        // process.
        resetRepository()
        Repository.init(ctx)
        // Granted so the reorder alert can be posted and then read back from the
        // NotificationManager shadow.
        shadowOf(ctx).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Returns null when no reminder has that id, which the cancellation tests rely on.
     */
    private fun reminder(id: String) = Repository.current.reminders.find { it.id == id }

    @Test fun logDoseDeductsMgMovesNextDoseAndRaisesReorder() {
        // syncCalendar = false keeps the calendar provider out of this test, yet the save still
        // sets nextDoseAt.
        PlanActions.savePlan(ctx, vialPlan, syncCalendar = false)
        val at = Repository.current.plan.nextDoseAt!!
        PlanActions.logDose(ctx, DoseLog(at = at, medicationKey = "tirzepatide", doseMg = 2.5))
        // A dose logged on nextDoseAt moves both the plan's next dose and the dose reminder one
        // frequency (7 days) later.
        assertEquals(at + 7 * day, Repository.current.plan.nextDoseAt)
        assertEquals(at + 7 * day, reminder(PlanActions.DOSE_REMINDER_ID)!!.at)

        PlanActions.logDose(ctx, DoseLog(at = at - day, medicationKey = "tirzepatide", doseMg = 2.5))
        // An earlier dose logged second is still stored in time order.
        assertEquals(listOf(at - day, at), Repository.current.doses.map { it.at })
        // Two doses of 2.5 mg leave 7.5 − 5.0 = 2.5 mg, which is one dose.
        assertEquals(2.5, Repository.current.plan.mgOnHand!!, 1e-9)
        // 1 dose left <= reorderAtDoses 2: an alert now and a daily reorder reminder.
        val alert = shadowOf(ctx.getSystemService(NotificationManager::class.java)).getNotification(null, 4242)
        assertEquals("Time to re-up Zepbound", alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(Repeat.DAILY, reminder(PlanActions.REORDER_REMINDER_ID)!!.repeat)
    }

    @Test fun doseCountStopsAtZero() {
        // Plan with no doses left: logging must not take the count below zero.
        Repository.update { it.copy(plan = MedicationPlan(dosesRemaining = 0)) }
        PlanActions.logDose(ctx, DoseLog(at = System.currentTimeMillis(), medicationKey = "tirzepatide", doseMg = 2.5))
        assertEquals(0, Repository.current.plan.dosesRemaining)
    }

    @Test fun reorderReminderIsCancelledAboveThreshold() {
        // 3 − 1 = 2 ≤ 2 creates the reorder reminder; after the count is set to 4, 4 − 1 = 3 > 2
        // removes it.
        Repository.update { it.copy(plan = MedicationPlan(dosesRemaining = 3, reorderAtDoses = 2)) }
        PlanActions.logDose(ctx, DoseLog(at = System.currentTimeMillis(), medicationKey = "tirzepatide", doseMg = 2.5))
        assertNotNull(reminder(PlanActions.REORDER_REMINDER_ID))
        Repository.update { it.copy(plan = it.plan.copy(dosesRemaining = 4)) }
        PlanActions.logDose(ctx, DoseLog(at = System.currentTimeMillis(), medicationKey = "tirzepatide", doseMg = 2.5))
        assertNull(reminder(PlanActions.REORDER_REMINDER_ID))
    }

    @Test fun setVialSupplyClearsStaleReorderReminder() {
        // 2.5 mg on hand becomes 0 after the dose, which is below the threshold.
        Repository.update { it.copy(plan = vialPlan.copy(mgOnHand = 2.5)) }
        PlanActions.logDose(ctx, DoseLog(at = System.currentTimeMillis(), medicationKey = "tirzepatide", doseMg = 2.5))
        assertNotNull(reminder(PlanActions.REORDER_REMINDER_ID))
        // 20 mg is 8 doses at 2.5 mg, above the threshold of 2, so the reorder reminder is dropped
        // and no alarm stays scheduled.
        PlanActions.setVialSupply(ctx, 20.0)
        assertNull(reminder(PlanActions.REORDER_REMINDER_ID))
        assertEquals(0, shadowOf(ctx.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
    }

    @Test fun savePlanSetsDrawReminderAndReplacesCalendarEvent() {
        // Calendar rows go to CalendarProviderStandIn; both calendar permissions are granted so
        // the save can write events.
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        ctx.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Personal")
            put(CalendarContract.Calendars.ACCOUNT_NAME, "me@example.com")
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        })

        assertEquals("Reminder set, calendar updated", PlanActions.savePlan(ctx, vialPlan))
        val firstEvent = Repository.current.plan.calendarEventId!!
        // Saving again with a 10-day frequency must replace the first event, not add a second one.
        assertEquals("Reminder set, calendar updated", PlanActions.savePlan(ctx, Repository.current.plan.copy(frequencyDays = 10)))

        val r = reminder(PlanActions.DOSE_REMINDER_ID)!!
        assertEquals("Dose day: Zepbound 2.5 mg", r.title)
        // 2.5 mg of a 10 mg, 2.0 ml vial is a quarter of it, 0.5 ml, which the message shows as
        // 50.
        assertEquals("Draw 50 cc on the syringe = 2.5 mg Zepbound. Log it in GLP Journey.", r.message)
        assertEquals(Repeat.EVERY_N_DAYS to 10, r.repeat to r.everyDays)
        assertEquals(Repository.current.plan.nextDoseAt, r.at)
        ctx.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf("_id", "title", "rrule"), null, null, null)!!.use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            assertEquals(Repository.current.plan.calendarEventId, c.getLong(0))
            // An RRULE of daily with interval 10 repeats every 10 days, matching frequencyDays.
            assertEquals("💉 Zepbound 2.5 mg" to "FREQ=DAILY;INTERVAL=10", c.getString(1) to c.getString(2))
        }
        // The replacement event has a new id, which is stored back on the plan.
        assert(firstEvent != Repository.current.plan.calendarEventId)
    }
}
