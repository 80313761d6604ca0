/*
 * Turns a date picker's answer into epoch millis, with an optional time picker in between. The
 * same Calendar collects each picked field, so seconds and millis keep whatever that Calendar held
 * before.
 */
package app.dose

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.widget.DatePicker
import java.util.Calendar

/** Takes the picked day into [calendar]; with [withTime] asks for the time next, then reports the millis. */
class DateSetListener(
    private val calendar: Calendar,
    private val withTime: Boolean,
    private val onPicked: (Long) -> Unit,
    private val context: Context,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Month is zero-based as DatePicker reports it, which matches Calendar.set, so it goes in
        // unchanged.
        calendar.set(year, month, dayOfMonth)
        if (!withTime) {
            onPicked(calendar.timeInMillis)
            return
        }
        // The time dialog starts at the calendar's current hour and minute, in the device's 12 or
        // 24 hour format.
        TimePickerDialog(
            context,
            { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                onPicked(calendar.timeInMillis)
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(context),
        ).show()
    }
}
