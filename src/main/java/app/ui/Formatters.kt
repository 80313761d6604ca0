/*
 * Forwards date and dose formatting to shared formatters, reachable from one package.
 */
package app.ui

import dates.DateFormats

fun formatMg(mg: Double): String = app.format.formatMg(mg)

fun formatDate(ms: Long): String = DateFormats.formatDate(ms)

fun formatDateTime(ms: Long, dateOnly: Boolean): String = DateFormats.formatDateTime(ms, dateOnly)
