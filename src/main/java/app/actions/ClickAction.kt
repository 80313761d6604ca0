package app.actions

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.dashboard.NavGraphLambda
import app.dashboard.NavTab
import app.reminders.ReminderNotifier
import com.valtafen.glpjourney.data.Reminder

/** Click handlers of the dashboard rows; [kind] picks the job: 2 opens a bottom tab, 6 deletes a log row, 8 deletes a reminder. */
class ClickAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> {
                // Tab switch: pop to the start destination saving its state, single top, restore state.
                val navController = first as NavHostController
                navController.navigate((second as NavTab).route, NavGraphLambda(navController, 0) as (NavOptionsBuilder) -> Unit)
            }
            6 -> (first as (String) -> Unit).invoke(second as String)
            else -> ReminderNotifier.cancelReminder(second as Context, first as Reminder)
        }
    }
}
