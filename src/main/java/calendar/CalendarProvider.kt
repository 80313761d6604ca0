package calendar

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import app.calendar.CalendarEntry
import java.util.TimeZone

/** Alias used by PlanActions. */
typealias CalendarHelper = CalendarProvider

/** One occurrence read from CalendarContract.Instances. */
data class CalendarEvent(val id: Long, val title: String, val begin: Long, val end: Long, val description: String?)

/** Access to the device calendars through CalendarContract. */
object CalendarProvider {

    /** Both calendar permissions are needed: events are listed as well as written. */
    fun hasPermission(ctx: Context): Boolean =
        ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED

    /** Calendars the user may add events to (contributor access or better). */
    fun writableCalendars(ctx: Context): List<CalendarEntry> {
        if (!hasPermission(ctx)) return emptyList()
        val out = mutableListOf<CalendarEntry>()
        ctx.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            ),
            null, null, null,
        )?.use { c ->
            while (c.moveToNext()) {
                if (c.getInt(3) >= CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR) {
                    out.add(CalendarEntry(c.getLong(0), c.getString(1) ?: "", c.getString(2) ?: ""))
                }
            }
        }
        return out
    }

    fun listCalendars(ctx: Context): List<CalendarEntry> = writableCalendars(ctx)

    /**
     * Inserts an event (recurring when [rrule] is given) with an alert [reminderMinutesBefore]
     * ahead; returns the new event id, or null when the insert failed. All-day events are
     * anchored in UTC, as CalendarContract requires.
     */
    fun insertEvent(
        ctx: Context, calendarId: Long, title: String, startMs: Long,
        description: String? = null, rrule: String? = null, durationMinutes: Int = 30,
        reminderMinutesBefore: Int = 30, allDay: Boolean = false,
    ): Long? {
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.DTSTART, startMs)
            // A recurring event takes a DURATION; a single one takes DTEND.
            if (rrule != null) {
                put(CalendarContract.Events.RRULE, rrule)
                put(CalendarContract.Events.DURATION, if (allDay) "P1D" else "PT${durationMinutes}M")
            } else {
                put(CalendarContract.Events.DTEND, startMs + durationMinutes * 60_000L)
            }
            put(CalendarContract.Events.ALL_DAY, if (allDay) 1 else 0)
            put(CalendarContract.Events.EVENT_TIMEZONE, if (allDay) "UTC" else TimeZone.getDefault().id)
            put(CalendarContract.Events.HAS_ALARM, 1)
        }
        val uri = runCatching { ctx.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values) }.getOrNull()
            ?: return null
        val eventId = ContentUris.parseId(uri)
        ctx.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, reminderMinutesBefore)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        })
        return eventId
    }

    fun insertRecurringEvent(ctx: Context, calendarId: Long, title: String, startMs: Long, description: String, rrule: String): Long? =
        insertEvent(ctx, calendarId, title, startMs, description, rrule)
}
