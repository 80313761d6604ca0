/*
 * Builds a click handler for two jobs, chosen by which public constructor makes it. One starts a
 * status load on a coroutine scope; the other schedules a fresh copy of a preset reminder. Both
 * keep their differing inputs in the loosely typed listState and payload fields, and invoke casts
 * them back by kind.
 */
package app.reminders2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.Reminder
import com.valtafen.glpjourney.data.newId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Click handler: kind 0 loads the status in the given scope, kind 1 schedules a copy of a preset reminder. */
class ReminderAction private constructor(
    private val kind: Int,
    private val flagState: MutableState<Boolean>,
    private val listState: State<*>,
    private val context: Context,
    private val payload: Any
) : () -> Unit {

    /**
     * For kind 0, the scope rides in payload and the status state in listState.
     */
    constructor(
        scope: CoroutineScope,
        flagState: MutableState<Boolean>,
        context: Context,
        listState: MutableState<String?>
    ) : this(0, flagState, listState, context, scope)

    /**
     * For kind 1, flagState later acts as the add-to-calendar switch for scheduleReminder.
     */
    constructor(
        flagState: MutableState<Boolean>,
        listState: State<AppData>,
        context: Context,
        payload: Reminder
    ) : this(1, flagState, listState, context, payload)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val scopeHolder: CoroutineScope
        when (kind) {
            0 -> {
                // Set before launching; loadStatusJob sets it false only after storing the result,
                // so it stays true for the whole load.
                flagState.value = true
                scopeHolder = payload as CoroutineScope
                val statusState = listState as MutableState<String?>
                scopeHolder.launch {
                    loadStatusJob(context, statusState, flagState)
                }
            }

            else -> {
                // Each click draws a new id, so repeated clicks on one preset give reminders with
                // distinct ids.
                val id = newId()
                val reminder = payload as Reminder
                val kind = reminder.kind
                // The preset's own time is replaced; e.g. a weigh_in preset gets 07:00 on the next
                // Calendar.MONDAY (value 2), and an unknown kind falls to 14:00.
                val trigger = when (kind) {
                    "weigh_in" -> nextTriggerMillis(7, 2)
                    "goal" -> nextTriggerMillis(9, null)
                    "meal" -> nextTriggerMillis(18, null)
                    "exercise" -> nextTriggerMillis(7, null)
                    else -> nextTriggerMillis(14, null)
                }
                val copied = reminder.copy(id = id, at = trigger)
                scheduleReminder(flagState, listState as State<AppData>, context, copied)
            }
        }
    }
}
