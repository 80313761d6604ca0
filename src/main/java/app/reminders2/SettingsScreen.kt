package app.reminders2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.navigation.NavController
import com.valtafen.glpjourney.data.Repository

/** Claude model ids with their display labels. */
val modelOptions = listOf(
    Pair("claude-opus-5", "Opus 5 (best)"),

    Pair("claude-sonnet-5", "Sonnet 5 (cheaper)"),

    Pair("claude-haiku-4-5", "Haiku 4.5 (cheapest)"),
)

@Composable
fun SettingsContent(nav: NavController) {
    val context = LocalContext.current

    val appData by Repository.data.collectAsState()

    val scope = rememberCoroutineScope()

    val shStatus = remember { mutableStateOf<String?>(null) }

    // Both permission callbacks bump this counter, which keys the calendar reload, the health
    // permission reload and the SDK status check.
    val keyInput = remember { mutableIntStateOf(0) }

    // These fields are remembered without keys, so they take appData's values at first composition
    // and later data changes do not reset them.
    val nameState = remember { mutableStateOf(appData.profile.name) }

    // Height in inches is split into feet and remaining inches: 70.5 gives 5 and 10.5, and 72
    // gives 6 and 0 once the ".0" suffix is removed.
    val feetText = remember { mutableStateOf((appData.profile.heightIn.toInt() / 12).toString()) }

    val inchText = remember { mutableStateOf(String.format("%.1f", appData.profile.heightIn % 12).removeSuffix(".0")) }

    val goalWeightText = remember { mutableStateOf(appData.profile.goalWeightLb?.let { String.format("%.1f", it.toDouble()).removeSuffix(".0") } ?: "") }

    val startWeightText = remember { mutableStateOf(appData.profile.startWeightLb?.let { String.format("%.1f", it.toDouble()).removeSuffix(".0") } ?: "") }

    val calorieTargetText = remember { mutableStateOf(appData.settings.dailyCalorieTarget?.toString() ?: "") }

    val exerciseTargetText = remember { mutableStateOf(appData.settings.weeklyExerciseMinutesTarget.toString()) }

    val aiModelState = remember { mutableStateOf(Repository.getApiKey()) }

    val renewOk = remember { mutableStateOf(false) }

    val calendars = remember { mutableStateOf(emptyList<String>()) }

    val calendarPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { keyInput.intValue++ }

    // Reload the calendar list whenever a permission result bumps the key
    LaunchedEffect(keyInput.intValue) {
        calendars.value = loadCalendars(context)
    }

    val shCalendars = remember { mutableStateOf(emptySet<String>()) }

    // The SDK status is checked again after each permission result.
    val sdkStatus = remember(keyInput.intValue) {
        HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")
    }

    val healthPermissionLauncher = rememberLauncherForActivityResult(
        PermissionController.createRequestPermissionResultContract("com.google.android.apps.healthdata"),
    ) { keyInput.intValue++ }

    // This reload shares the key with the calendar list, so either permission result refreshes
    // both.
    LaunchedEffect(keyInput.intValue) {
        shCalendars.value = loadGrantedHealthPermissions(context)
    }

    // Each picker passes a null uri when it is cancelled, and the handlers receive it unchanged.
    val healthFileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        importHealthFile(context, scope, shStatus, uri)
    }

    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument()) { uri ->
        exportData(context, shStatus, uri)
    }

    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        importData(context, shStatus, uri)
    }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { nav.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text("Settings", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        }

        // One status message is shared by all sections and shown only while it is non-null.
        shStatus.value?.let { Text(it, color = MaterialTheme.colorScheme.primary) }

        SectionCard(title = "Profile & goals") {
            ProfileGoalsSection(nameState, feetText, inchText, startWeightText, goalWeightText, shStatus)
        }

        SectionCard(title = "Setup") {
            SetupSection()
        }

        SectionCard(title = "Optional tracking") {
            OptionalTrackingSection(appData, calorieTargetText, exerciseTargetText, shStatus)
        }

        SectionCard(title = "Google Calendar") {
            GoogleCalendarSection(context, calendarPermissionLauncher, calendars, appData, shStatus)
        }

        SectionCard(title = "Samsung Health") {
            SamsungHealthSection(sdkStatus, context, healthFileLauncher, shCalendars, appData, healthPermissionLauncher, scope, shStatus)
        }

        SectionCard(title = "AI helper (Claude)") {
            AiHelperSection(aiModelState, renewOk, appData, scope, context, shStatus)
        }

        SectionCard(title = "Reminders") {
            RemindersSection(context, nav)
        }

        SectionCard(title = "Your data") {
            DataSection(exportLauncher, importLauncher)
        }

        Text(
            "GLP Journey is a personal tracking tool, not medical advice. Dose recommendations follow label " +
                "titration schedules; confirm changes with your prescriber.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )

        VerticalSpacer(16)
    }
}
