package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Text of a date button: the day, and the time of day when [withTime] is set. */
fun formatPickedDate(millis: Long, withTime: Boolean): String =
    SimpleDateFormat(if (withTime) "EEE, MMM d yyyy · h:mm a" else "EEE, MMM d yyyy", Locale.getDefault()).format(Date(millis))
