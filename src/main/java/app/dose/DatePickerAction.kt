/*
 * Opens a platform DatePickerDialog, preset from a Calendar set to initialMillis. The dialog's
 * result goes to DateSetListener, which also gets the Calendar, the withTime flag and the
 * callback.
 */
package app.dose

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

/** Opens a date picker preset to [initialMillis] and reports the pick to [onPicked]. */
class DatePickerAction(
    private val context: Context,
    private val initialMillis: Long,
    private val withTime: Boolean,
    private val onPicked: (Long) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = initialMillis
        // Calendar.MONTH is zero-based, which is the same scale DatePickerDialog takes, so it is
        // passed unchanged.
        DatePickerDialog(
            context,
            DateSetListener(calendar, withTime, onPicked, context),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        ).show()
    }
}
