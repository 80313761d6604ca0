package app.reminders2

import android.content.Context
import android.content.pm.PackageManager

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import app.calendar.CalendarEntry
import app.components.CalendarPicker
import app.components.Gap
import app.components.NumberField
import app.dosing.TryReconstitute
import app.dosing.dosesOnHand
import app.dosing.formatDose
import app.dosing.waterCc
import app.format.formatMg

import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.MedicationPlan

import kotlinx.coroutines.CoroutineScope

import kotlin.math.floor

/**
 * Each parameter's type depends on caseId, and the casts below throw ClassCastException when a
 * caller passes the wrong kind for that case.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SectionCardContent(
    caseId: Int,
    firstState: MutableState<*>,
    secondState: MutableState<*>,
    subject: Any,
    contextValue: Any,
    thirdState: Any,
) {
    // Any caseId other than 0, 1 or 2 falls through to the calendar section.
    when (caseId) {
        0 -> {
            // Case 0: firstState is the in-progress flag, secondState the last analysis text or
            // null, thirdState the store and subject the coroutine scope.
            val circulating = firstState.value as Boolean
            val analysis = secondState.value as String?
            val canCoach = thirdState as AppStore
            val scope = subject as CoroutineScope
            val context = contextValue as Context
            if (circulating) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp))
                    Text(text = "  Thinking…")
                }
            } else if (analysis != null) {
                Text(text = analysis)
            } else {
                Text(text = "Get a personalised read on your progress and what to focus on this week.", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Gap(8)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Disabled while a request is running so a second tap cannot start an overlapping
                // analysis.
                Button(
                    onClick = ReminderAction(scope, firstState as MutableState<Boolean>, context, secondState as MutableState<String?>),
                    enabled = !circulating,
                ) { Text(text = if (analysis == null) "Analyze my progress" else "Refresh analysis") }
                OutlinedButton(
                    onClick = { canCoach.product.openAfford() },
                ) { Text(text = "Can I afford this?") }
            }
        }
        // Case 1: every state here is a MutableState<String> holding raw field text; nothing is
        // parsed or validated at this point.
        1 -> {
            val foot = firstState.value as String
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = foot,
                onValueChange = { (firstState as MutableState<String>).value = it },
                label = { Text(text = "Start on lowest dose") },
                singleLine = true,
            )
            Gap(8)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                val feet = secondState as MutableState<String>
                // Feet accept whole numbers only, while inches allow a decimal.
                NumberField("Height ft", feet.value, { feet.value = it }, Modifier.weight(1f), decimal = false)
                val inches = subject as MutableState<String>
                NumberField("in", inches.value, { inches.value = it }, Modifier.weight(1f))
            }
            Gap(8)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                val current = contextValue as MutableState<String>
                NumberField("Current weight", current.value, { current.value = it }, Modifier.weight(1f), suffix = "lb")
                val goal = thirdState as MutableState<String>
                NumberField("Goal weight", goal.value, { goal.value = it }, Modifier.weight(1f), suffix = "lb")
            }
        }
        2 -> {
            // Case 2: subject is the plan, firstState the vial count text, thirdState the dose
            // count text, and secondState is passed through to the save calls.
            val plan = subject as MedicationPlan
            val context = contextValue as Context
            if (TryReconstitute(plan)) {
                val mgOnHand = plan.mgOnHand
                // A null mgOnHand means supply is not tracked, so no dose count is derived.
                val text = if (mgOnHand != null) {
                    val onHand = formatMg(mgOnHand)
                    val dosesLeft = dosesOnHand(plan)
                    val strengthDose = formatDose(plan, plan.doseMg)
                    val reorderAt = plan.reorderAtDoses
                    "$onHand on hand ≈ $dosesLeft dose(s) of $strengthDose · re-up at $reorderAt"
                } else {
                    "Supply not tracked"
                }
                Text(text = text)
                // This branch requires vialMg and waterCc(plan) to be non-null; !! throws
                // NullPointerException otherwise.
                val vialMg = plan.vialMg!!
                val vialStrength = formatMg(vialMg)
                val water = waterCc(plan)!!.toInt()
                // Whole doses per vial; the small epsilon keeps exact divisions from rounding down
                val dosesPerVial = if (plan.doseMg <= 0.0) 0 else floor(vialMg / plan.doseMg + 1e-06).toInt()
                // For example, a 10 mg vial at a 2.5 mg dose shows 4 doses per vial; a zero or
                // negative dose shows 0 instead of dividing by it.
                Text(
                    text = "$vialStrength vial in $water cc of water = $dosesPerVial doses per vial",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                Gap(8)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    val vials = firstState as MutableState<String>
                    NumberField("Picked up", vials.value, { vials.value = it }, Modifier.weight(1f), "vials", false)
                    Button(
                        onClick = { addPickedUpVials(context, plan, vials, secondState) },
                    ) { Text(text = "Saved") }
                }
            } else {
                val left = plan.dosesRemaining
                val text = if (left != null) {
                    "$left dose(s) on hand · reminder to re-up at ${plan.reorderAtDoses}"
                } else {
                    "Supply not tracked"
                }
                Text(text = text)
                Gap(8)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    val extraDoses = thirdState as MutableState<String>
                    NumberField("Picked up", extraDoses.value, { extraDoses.value = it }, Modifier.weight(1f), "doses", false)
                    Button(
                        onClick = { addPickedUpDoses(context, plan, extraDoses, secondState) },
                    ) { Text(text = "Saved") }
                }
            }
        }
        else -> {
            val context = contextValue as Context
            val calendarPermission = "android.permission.WRITE_CALENDAR"
            val calendarPermission2 = "android.permission.READ_CALENDAR"
            val permissionCheck = ContextCompat.checkSelfPermission(context, calendarPermission)
            // Both the write and the read permission must be granted; if either is missing, the
            // request below asks for both.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, calendarPermission2) == PackageManager.PERMISSION_GRANTED) {
                Text(text = "Events are written to:", style = MaterialTheme.typography.labelLarge)
                // Here firstState holds the calendar list and secondState the AppData with the
                // stored calendar id.
                val list = firstState.value as List<CalendarEntry>
                // The stored calendar, else the first one available
                val selectedId = list.firstOrNull { it.id == (secondState.value as AppData).settings.calendarId }
                    ?: (firstState.value as List<CalendarEntry>).firstOrNull()
                CalendarPicker(
                    firstState.value as List<CalendarEntry>,
                    selectedId,
                    { calendar: CalendarEntry -> calendar.name },
                    { calendar: CalendarEntry -> selectCalendar(calendar) },
                )
                // selectedId is null only when the calendar list is empty, and then no account
                // line is shown.
                if (selectedId != null) {
                    Text(text = selectedId.accountName, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
                Gap(8)
                Button(onClick = { applyCalendar(context, thirdState) }) { Text(text = "Apply") }
            } else {
                Text(text = "Allow calendar access so dose days, refills and reminders the coach creates land on your Google Calendar.")
                val permissionLauncher = subject as ActivityResultLauncher<Array<String>>
                // Both permissions go out in one request, so the user sees a single prompt.
                FilledTonalButton(onClick = { permissionLauncher.launch(arrayOf(calendarPermission, calendarPermission2)) }) { Text(text = "Allow calendar access") }
            }
        }
    }
}
