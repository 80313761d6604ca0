package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormats {
    /** e.g. "Mar 7, 2026". */
    fun formatDate(ms: Long): String = SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(ms))

    /** e.g. "Sat Mar 7, 9:00 AM"; the date alone when [dateOnly]. */
    fun formatDateTime(ms: Long, dateOnly: Boolean = false): String =
        if (dateOnly) formatDate(ms) else SimpleDateFormat("EEE MMM d, h:mm a", Locale.US).format(Date(ms))
}
