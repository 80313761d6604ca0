// Stands in for the device's calendar provider (CalendarContract authority "com.android.calendar"), which Robolectric lacks.
package host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * Keeps calendars, events and reminders in memory and answers the calls the app makes: inserts,
 * deletes by id, whole-table queries and Instances queries (recurring events expanded for
 * FREQ=DAILY/WEEKLY with INTERVAL and COUNT). Register it with
 * Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
 * and insert a calendar row into CalendarContract.Calendars.
 */
class CalendarProviderStandIn : ContentProvider() {
    private val tables = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    private var nextId = 1L

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = null

    private fun table(uri: Uri) = tables.getOrPut(uri.pathSegments.first()) { mutableListOf() }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = mutableMapOf<String, Any?>("_id" to nextId++)
        values?.keySet()?.forEach { row[it] = values.get(it) }
        table(uri).add(row)
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), row["_id"] as Long)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        require(selection == null) { "selection not supported: $selection" }
        val id = uri.lastPathSegment?.toLongOrNull() ?: return 0
        val removed = table(uri).removeAll { it["_id"] == id }
        if (removed && uri.pathSegments.first() == "events") {
            tables["reminders"]?.removeAll { (it["event_id"] as Number?)?.toLong() == id }
        }
        return if (removed) 1 else 0
    }

    /**
     * Update changes nothing and returns 0, unlike the device provider.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?,
    ): Cursor {
        // Any selection throws here, in query and delete alike; the device provider applies it as
        // an SQL WHERE clause.
        require(selection == null) { "selection not supported: $selection" }
        val segments = uri.pathSegments
        val rows = if (segments.first() == "instances") {
            instances(segments[2].toLong(), segments[3].toLong())
        } else {
            table(uri).filter { segments.size < 2 || it["_id"] == segments[1].toLongOrNull() }
        }
        val sorted = when (sortOrder?.substringBefore(' ')) {
            null -> rows
            else -> rows.sortedBy { (it[sortOrder.substringBefore(' ')] as Number?)?.toLong() }
        }
        val columns = projection ?: sorted.flatMap { it.keys }.distinct().toTypedArray()
        return MatrixCursor(columns).apply {
            sorted.forEach { row -> addRow(columns.map { row[it] }) }
        }
    }

    /** One row per occurrence of every event that starts in [begin, end). */
    private fun instances(begin: Long, end: Long): List<Map<String, Any?>> {
        val out = mutableListOf<Map<String, Any?>>()
        for (event in tables["events"].orEmpty()) {
            val start = (event["dtstart"] as Number).toLong()
            val rule = (event["rrule"] as String?)?.split(';')?.associate { it.substringBefore('=') to it.substringAfter('=') }
            val length = (event["dtend"] as Number?)?.let { it.toLong() - start } ?: durationMs(event["duration"] as String?)
            // Only DAILY and WEEKLY rules with INTERVAL and COUNT expand; UNTIL, BYDAY and other
            // parts are ignored, unlike on the device.
            val step = when (rule?.get("FREQ")) {
                null -> null
                "DAILY" -> 86_400_000L
                "WEEKLY" -> 604_800_000L
                else -> throw IllegalArgumentException("rrule not supported: ${event["rrule"]}")
            }?.times(rule?.get("INTERVAL")?.toLong() ?: 1L)
            val count = if (step == null) 1L else rule?.get("COUNT")?.toLong() ?: Long.MAX_VALUE
            var at = start
            var n = 0L
            while (n < count && at < end) {
                if (at >= begin) {
                    out += mapOf("event_id" to event["_id"], "title" to event["title"], "begin" to at,
                        "end" to at + length, "description" to event["description"])
                }
                if (step == null) break
                at += step; n++
            }
        }
        return out
    }

    /** RFC 2445 durations as the app writes them: PT<n>M, P<n>D, P<n>S. */
    private fun durationMs(duration: String?): Long {
        val d = duration ?: return 0L
        // Digits join into one number and the last letter picks the unit, so PT1H30M gives 130
        // minutes; the device provider reads each part.
        val n = d.filter { it.isDigit() }.toLong()
        return when (d.last()) {
            'M' -> n * 60_000L
            'D' -> n * 86_400_000L
            'S' -> n * 1000L
            'H' -> n * 3_600_000L
            else -> throw IllegalArgumentException("duration not supported: $d")
        }
    }
}
