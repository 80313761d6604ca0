/*
 * Draws the settings screen's sections and holds the plain functions its launchers and buttons
 * call. Sections receive the screen's state holders and launchers as parameters; most pass them on
 * to shared content lambdas such as SectionCardContent, SectionCardLambda or
 * DashboardSectionContent, choosing a variant with an integer kind. Outcomes come back as text in
 * status, which saves, calendar writes, syncs, imports and backups set. Sync and file import run
 * on Dispatchers.IO inside the caller's scope, and only their final message is written to status.
 */
package app.reminders2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.health.connect.client.HealthConnectClient
import androidx.navigation.NavController
import app.calendar.CalendarEntry
import app.calendar.listCalendars
import app.dashboard.DashboardSectionContent
import app.healthsync.HealthConnectSync
import app.ui.ChoiceChips
import app.ui.Gap
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.PlanActions
import com.valtafen.glpjourney.data.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import updates.SelectionUpdate

// The sections of SettingsContent and the handlers its launchers call. Each section draws into the
// SectionCard that SettingsContent puts around it; the decompiled section bodies are invoked with
// the current composer.

private const val HEALTH_PROVIDER = "com.google.android.apps.healthdata"

/**
 * SectionCardContent kind 1 draws the profile fields from the five text states; the button copies
 * them into AppData through ChatProfileLambda. Nothing is checked here, so blank or non-numeric
 * text reaches that updater unchanged.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProfileGoalsSection(
    name: MutableState<String>,
    feet: MutableState<String>,
    inches: MutableState<String>,
    start: MutableState<String>,
    goal: MutableState<String>,
    status: MutableState<String?>,
) {
    SectionCardContent(1, name, feet, inches, start, goal)
    Gap(8)
    Button(onClick = {
        // ChatProfileLambda takes the goal before the start weight.
        Repository.update(ChatProfileLambda(name, feet, inches, goal, start) as (AppData) -> AppData)
        status.value = "Profile saved."
    }) { SaveProfileButton(this, currentComposer, 0) }
}

/**
 * Holds no state; it only shows the setup walkthrough text in a Column.
 */
@Composable
fun SetupSection() {
    Column { WalkThroughSetupText(this, currentComposer, 0) }
}

/**
 * appData is wrapped in a remembered holder whose value is overwritten on every recomposition, so
 * the body always reads the latest data through one stable state object; the text states are
 * passed untyped because SectionCardLambda takes MutableState<Any?>.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OptionalTrackingSection(
    appData: AppData,
    calories: MutableState<String>,
    minutes: MutableState<String>,
    status: MutableState<String?>,
) {
    // The section body reads the tracking switches from a state holder.
    val data = remember { mutableStateOf<Any?>(appData) }.apply { value = appData }
    Column {
        SectionCardLambda(data, calories as MutableState<Any?>, minutes as MutableState<Any?>, status as MutableState<Any?>, 1)
            .invoke(this, currentComposer, 0)
    }
}

@Composable
fun GoogleCalendarSection(
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    calendars: MutableState<List<CalendarEntry>>,
    appData: AppData,
    status: MutableState<String?>,
) {
    // The same pattern as OptionalTrackingSection: one remembered holder, refreshed from appData
    // each time this runs.
    val data = remember { mutableStateOf(appData) }.apply { value = appData }
    // The section checks calendar access as it is drawn: the list a permission answer reloads draws it afresh.
    key(calendars.value) { SectionCardContent(3, calendars, data, permissionLauncher, context, status) }
}

/** Calendars events can be written to; empty without calendar access. */
fun loadCalendars(context: Context): List<CalendarEntry> = listCalendars(context)

/** Stores the chosen calendar for dose events and reminders. */
fun selectCalendar(calendar: CalendarEntry) = Repository.update(SelectionUpdate(calendar, 19))

/** Writes the dose schedule again, into the chosen calendar. */
@Suppress("UNCHECKED_CAST")
fun applyCalendar(context: Context, status: Any) {
    (status as MutableState<String?>).value = PlanActions.savePlan(context, Repository.current.plan)
}

/**
 * The body follows Health Connect's SDK status: available shows the permission and sync buttons,
 * provider update required offers the store page, and any other code shows only a notice. The file
 * import button after the when is shown in every case.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SamsungHealthSection(
    sdkStatus: Int,
    context: Context,
    fileLauncher: ManagedActivityResultLauncher<Array<String>, List<Uri>>,
    granted: MutableState<Set<String>>,
    appData: AppData,
    permissionLauncher: ManagedActivityResultLauncher<Set<String>, Set<String>>,
    scope: CoroutineScope,
    status: MutableState<String?>,
) {
    when (sdkStatus) {
        HealthConnectClient.SDK_AVAILABLE -> {
            Text("Reads weight, sleep, steps, exercise and nutrition that Samsung Health shares with Health Connect.")
            Gap(8)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = FilePickerLaunchAction(permissionLauncher, 2) as () -> Unit, content = ButtonLabel(granted, 1))
                // Sync stays disabled while granted is empty, so it needs at least one permission
                // granted.
                OutlinedButton(
                    enabled = granted.value.isNotEmpty(),
                    onClick = {
                        scope.launch {
                            // runCatching wraps the switch to IO, so an exception from syncRecent
                            // becomes a "Sync failed" message rather than escaping the coroutine;
                            // on success the message shows syncRecent's result as text.
                            status.value = runCatching { withContext(Dispatchers.IO) { HealthConnectSync.syncRecent(context, 730) } }
                                .fold({ "Synced from Samsung Health: $it" }, { "Sync failed: ${it.message}" })
                        }
                    },
                ) { SyncNowButton(this, currentComposer, 0) }
            }
        }
        HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> {
            Text("Health Connect needs an update before it can share data.")
            Gap(8)
            // No NEW_TASK flag is added here, so context has to be one that can start an activity
            // directly, such as the hosting Activity.
            Button(onClick = {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$HEALTH_PROVIDER&url=healthconnect%3A%2F%2Fonboarding"))
                )
            }) { UpdateHealthConnectButton(this, currentComposer, 0) }
        }
        else -> Text("Health Connect isn't available on this phone.")
    }
    Gap(8)
    // The import needs only picked files, so it does not depend on the SDK status above.
    OutlinedButton(onClick = FilePickerLaunchAction(fileLauncher, 3) as () -> Unit) { ImportSamsungButton(this, currentComposer, 0) }
}

/** The Health Connect read permissions granted so far; none while Health Connect is unavailable. */
suspend fun loadGrantedHealthPermissions(context: Context): Set<String> =
    if (HealthConnectClient.getSdkStatus(context, HEALTH_PROVIDER) != HealthConnectClient.SDK_AVAILABLE) {
        // Checking the status first means createClient is only reached when the provider is
        // available.
        emptySet()
    } else {
        HealthConnectSync.createClient(context).permissionController.getGrantedPermissions()
    }

/** Imports the picked Samsung Health export files and shows the outcome in [status]. */
@Suppress("UNCHECKED_CAST")
fun importHealthFile(context: Context, scope: CoroutineScope, status: MutableState<String?>, uris: List<Uri>) {
    // An empty list means the picker was dismissed.
    if (uris.isEmpty()) return
    // The import's result, whatever ImportDataCoroutine returns, is turned into text with toString
    // before it reaches status; a null result would show as "null".
    scope.launch {
        status.value = withContext(Dispatchers.IO, ImportDataCoroutine(context, uris, null) as suspend CoroutineScope.() -> Any?)
            .toString()
    }
}

/**
 * The key field masks its text unless showKey is true, and the third button flips that flag. Test
 * launches TestConnection in scope with the stored key path untouched, while the save button hands
 * the typed key, status and context to ApiKeySaveAction.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AiHelperSection(
    keyState: MutableState<String>,
    showKey: MutableState<Boolean>,
    appData: AppData,
    scope: CoroutineScope,
    context: Context,
    status: MutableState<String?>,
) {
    OutlinedTextField(
        value = keyState.value,
        onValueChange = { keyState.value = it },
        label = { ComposableLambdas.apiKeyHint.invoke(currentComposer, 0) },
        singleLine = true,
        visualTransformation = if (showKey.value) VisualTransformation.None else PasswordVisualTransformation(),
        modifier = Modifier.fillMaxWidth(),
    )
    Gap(8)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Saving the key also tests it.
        Button(onClick = ApiKeySaveAction(scope, keyState, status, context) as () -> Unit) { SaveKeyButton(this, currentComposer, 0) }
        // TestConnection is launched directly as the coroutine body, with a null second argument,
        // and reports through status.
        OutlinedButton(onClick = { scope.launch(block = TestConnection(status, null, context)) }) { TestButton(this, currentComposer, 0) }
        TextButton(onClick = { showKey.value = !showKey.value }, content = ButtonLabel(showKey, 2))
    }
    Gap(8)
    Text("Model", style = MaterialTheme.typography.labelLarge)
    // The selected chip is the option whose first element equals settings.claudeModel; with no
    // match, null is passed as the selection. The label and pick handlers are ItemLabelLambda
    // kinds 14 and 15.
    ChoiceChips(
        modelOptions,
        modelOptions.firstOrNull { it.first == appData.settings.claudeModel },
        ItemLabelLambda(14) as (Pair<String, String>) -> String,
        ItemLabelLambda(15) as (Pair<String, String>) -> Unit,
    )
}

@Composable
fun RemindersSection(context: Context, nav: NavController) {
    // Reminders and data both defer to DashboardSectionContent, kinds 8 and 9, run inside a Column
    // with the current composer.
    Column { DashboardSectionContent(8, context, nav).invoke(this, currentComposer, 0) }
}

/**
 * The two launchers are only passed through here; exportData and importData below run
 * BackupHandler on a picked uri, kind 0 to write and 1 to read.
 */
@Composable
fun DataSection(
    exportLauncher: ManagedActivityResultLauncher<String, Uri?>,
    importLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
) {
    Column { DashboardSectionContent(9, exportLauncher, importLauncher).invoke(this, currentComposer, 0) }
}

/** Writes the JSON backup to the document the user created. */
fun exportData(context: Context, status: MutableState<String?>, uri: Uri?) = BackupHandler(context, status, 0).invoke(uri)

/** Restores the data from the JSON backup the user picked. */
fun importData(context: Context, status: MutableState<String?>, uri: Uri?) = BackupHandler(context, status, 1).invoke(uri)
