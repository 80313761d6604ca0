/*
 * Top-level entry that delegates to DateFormats with the same arguments.
 */
package components

import dates.DateFormats

fun formatDateTime(ms: Long, dateOnly: Boolean): String = DateFormats.formatDateTime(ms, dateOnly)
