/*
 * Suspending action, run with a coroutine scope, that checks both calendar permissions and, when
 * either is missing, asks for read and write together through the given launcher.
 */
package app.reminders2

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope

class CalendarPermissionRequest(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) : suspend (CoroutineScope) -> Unit {
    // Ask for calendar access unless both read and write are already granted.
    override suspend fun invoke(scope: CoroutineScope) {
        // A granted permission reports 0, so any other value means it is missing.
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_CALENDAR") != 0 || ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") != 0) {
            launcher.launch(arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"))
        }
    }
}
