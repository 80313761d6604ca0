/*
 * Formats a picked timestamp, inverting withTime into DateFormats' dateOnly flag.
 */
package app.util

import dates.DateFormats

fun formatPickedDate(millis: Long, withTime: Boolean): String = DateFormats.formatDateTime(millis, dateOnly = !withTime)
