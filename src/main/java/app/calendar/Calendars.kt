package app.calendar

import android.content.Context
import calendar.CalendarProvider

/** A calendar the user can pick for dose and reminder events. */
data class CalendarEntry(val id: Long, val name: String, val accountName: String)

fun listCalendars(context: Context): List<CalendarEntry> = CalendarProvider.writableCalendars(context)

fun insertEvent(context: Context, calendarId: Long, title: String, startMs: Long, description: String?, rrule: String?): Long? =
    CalendarProvider.insertEvent(context, calendarId, title, startMs, description, rrule)
