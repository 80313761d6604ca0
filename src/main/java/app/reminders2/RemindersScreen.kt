/*
 * Draws the reminders screen and holds the shared helpers for scheduling. The screen reads app
 * data from Repository as Compose state, fills its cards through other content builders, and keeps
 * a form whose Save button builds a custom Reminder. Reminders saved from this form and from
 * ReminderAction go through scheduleReminder, which may add a calendar event first, and
 * nextTriggerMillis supplies their default fire times.
 */
@file:JvmName("RemindersScreen")

package app.reminders2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.calendar.insertEvent
import app.calendar.listCalendars
import app.dashboard.DashboardSectionContent
import app.dose.DoseCardContent
import app.reminders.ReminderNotifier
import app.ui.ChoiceChips
import app.ui.Gap
import app.dose.everyDaysField
import app.ui.SectionCard
import app.ui.TimeField
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.Reminder
import com.valtafen.glpjourney.data.Repeat
import com.valtafen.glpjourney.data.Repository

// Preset reminders
val defaultReminders = listOf(
    Reminder(title = "Weekly weigh-in", message = "Step on the scale before breakfast and log it.", kind = "weigh_in", at = 0L, repeat = Repeat.WEEKLY),
    Reminder(title = "Move today", message = "30 minutes of walking or strength work.", kind = "exercise", at = 0L, repeat = Repeat.DAILY),
    Reminder(title = "Protein check", message = "Have you hit your protein target today?", kind = "meal", at = 0L, repeat = Repeat.DAILY),
    Reminder(title = "Hydrate", message = "Drink a big glass of water.", kind = "custom", at = 0L, repeat = Repeat.DAILY),
    Reminder(title = "Progress photo", message = "Take this month's progress photo.", kind = "goal", at = 0L, repeat = Repeat.EVERY_N_DAYS, everyDays = 30)
)

@Composable
fun RemindersScreen(nav: NavHostController) {
    val context = LocalContext.current
    // The State object itself is passed down to the cards and to scheduleReminder, so each reads
    // the current data when it runs rather than a copy taken here.
    val data = Repository.data.collectAsState()
    // custom reminder form state
    var title by remember { mutableStateOf("") }
    var body by remember { mutableStateOf("") }
    // Computed once inside remember, so the default of the next 09:00 stays fixed while the screen
    // is composed, even after that hour passes.
    var atMillis by remember { mutableLongStateOf(nextTriggerMillis(9, null)) }
    var repeat by remember { mutableStateOf(Repeat.NONE) }
    // Kept as text for the input field; at save, anything that is not a number becomes 1 via
    // toIntOrNull.
    var everyDays by remember { mutableStateOf("3") }
    // Not a delegate, because the same object goes to the quick-add card and to scheduleReminder,
    // which read its current value.
    val addToCalendar = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { nav.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Text("Reminders", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        }

        SectionCard(title = "Your reminders") {
            DashboardSectionContent(7, data, context).invoke(this, currentComposer, 0)
        }

        SectionCard(title = "Quick add") {
            DoseCardContent(addToCalendar, data, context, 6).invoke(this, currentComposer, 0)
        }

        SectionCard(title = "Custom reminder") {
            OutlinedTextField(title, { title = it }, label = { Text("Title") }, modifier = Modifier.fillMaxWidth(), singleLine = true)
            Gap(8)
            OutlinedTextField(body, { body = it }, label = { Text("Message") }, modifier = Modifier.fillMaxWidth())
            Gap(8)
            TimeField(atMillis, { atMillis = it })
            Gap(8)
            // Chip labels are the enum names in lower case, e.g. EVERY_N_DAYS shows as
            // every_n_days.
            ChoiceChips(Repeat.entries.toList(), repeat, { it.name.lowercase() }, { repeat = it })
            // The days field appears only for EVERY_N_DAYS, yet everyDays is put into the Reminder
            // whatever the repeat.
            if (repeat == Repeat.EVERY_N_DAYS) {
                Gap(8)
                everyDaysField(everyDays) { everyDays = it }
            }
            Gap(10)
            // After a save, only the title and message reset, so the time, repeat and days carry
            // over to the next reminder.
            Button(
                enabled = title.isNotBlank(),
                onClick = {
                    scheduleReminder(addToCalendar, data, context,
                        Reminder(
                            title = title,
                            message = body,
                            kind = "custom",
                            at = atMillis,
                            repeat = repeat,
                            everyDays = everyDays.toIntOrNull() ?: 1
                        )
                    )
                    title = ""; body = ""
                }, modifier = Modifier.fillMaxWidth()) { Text("Save") }
        }
    }

}

/** Adds [base] as a calendar event when [addToCalendar] is set and a calendar is known,
 *  then passes it to [ReminderNotifier.saveReminder]. */
fun scheduleReminder(addToCalendar: State<Boolean>, data: State<AppData>, context: Context, base: Reminder) {
    val reminder = if (!addToCalendar.value) base else {
        // A calendar chosen in settings wins; otherwise the first one listCalendars returns is
        // used, and with none, the reminder is saved without an event.
        val calId = data.value.settings.calendarId
            ?: listCalendars(context).firstOrNull()?.id
        when {
            calId == null -> base
            else -> {
                // Repeat maps to an iCalendar RRULE string, and NONE passes null to insertEvent.
                val rrule = when (base.repeat) {
                    Repeat.DAILY -> "FREQ=DAILY"
                    Repeat.WEEKLY -> "FREQ=WEEKLY"
                    // E.g. everyDays 30 gives FREQ=DAILY;INTERVAL=30, an event every thirtieth
                    // day.
                    Repeat.EVERY_N_DAYS -> "FREQ=DAILY;INTERVAL=${base.everyDays}"
                    Repeat.NONE -> null
                }
                // The id that insertEvent returns is stored on a copy, leaving base itself
                // unchanged.
                base.copy(
                    calendarEventId = insertEvent(context, calId, base.title, base.at, base.message, rrule)
                )
            }
        }
    }
    // Reached on every path, so the reminder is saved whether or not an event was made.
    ReminderNotifier.saveReminder(context, reminder)
}

/** Next occurrence of [hour]:00 (today if still ahead, else tomorrow). If [weekday] is
 *  given (java.util.Calendar day constant), the next occurrence of that weekday instead. */
fun nextTriggerMillis(hour: Int, weekday: Int?): Long {
    val cal = java.util.Calendar.getInstance().apply {
        set(java.util.Calendar.HOUR_OF_DAY, hour)
        set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
    }
    if (weekday != null) {
        // Steps a day at a time until both the weekday matches and the time is not past. E.g. on a
        // Monday at 08:00 with hour 7 and weekday 2, today's 07:00 has gone, so the loop runs
        // seven days to the next Monday.
        while (cal.get(java.util.Calendar.DAY_OF_WEEK) != weekday || cal.timeInMillis < System.currentTimeMillis()) {
            cal.add(java.util.Calendar.DAY_OF_YEAR, 1)
        }
    } else if (cal.timeInMillis < System.currentTimeMillis()) {
        // E.g. at 10:30 with hour 9, today's 09:00 is past, so the result is 09:00 tomorrow; at
        // 08:00, it stays today.
        cal.add(java.util.Calendar.DAY_OF_YEAR, 1)
    }
    return cal.timeInMillis
}
