/*
 * Provides the Compose forms for logging doses, weigh-ins, mood, food and exercise, and the tabbed
 * history screen that shows each form above a list of recent entries. Each form keeps its input as
 * remembered text and state, enables its save button only when the text parses, and hands the
 * values to DoseScheduler or LogAction. The history screen reads Repository.data as state, turns
 * each record list into LogItem rows newest first, and deletes an entry by passing
 * Repository.update a copy of the data without that id.
 */
package app.reminders2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valtafen.glpjourney.data.Repository
import components.Blank
import components.DateTimeField
import components.NumberField
import components.RatingSlider
import components.Section
import components.Selector
import components.formatDateTime
import dosing.concentration
import dosing.isInjectable
import dosing.plannedUnits
import model.LogItem
import util.formatNumber
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Order sets the rotation: the suggested site is the entry after the last one used, wrapping from
 * arm_right back to abdomen_left. These raw keys are what gets stored as a dose's site.
 */
private val injectionSites = listOf(
    "abdomen_left", "abdomen_right", "thigh_left", "thigh_right", "arm_left", "arm_right"
)

/**
 * Indexed by the stored side-effect integer 0..3, so 0 means "None"; the history list clamps
 * stored values into that range before indexing.
 */
private val sideEffectLevels = listOf("None", "Mild", "Moderate", "Severe")

/**
 * Turns a key into a label, e.g. "abdomen_left" becomes "Abdomen left"; Locale.ROOT keeps the
 * upper-casing of the first character the same on every device locale.
 */
fun formatLabel(raw: String): String =
    raw.replace('_', ' ').replaceFirstChar { it.uppercase(Locale.ROOT) }

// ------------------------------------------------------------
// Dose entry
// ------------------------------------------------------------

@Composable
fun DoseEntry(hideNote: Boolean = false, onLogged: () -> Unit = {}) {
    val context = LocalContext.current
    val data = Repository.current
    val plan = data.plan
    // lastSite is null when no dose exists, and "oral" is not in injectionSites; in both cases
    // indexOf gives -1, so (−1+1) % 6 = 0 and the suggestion is abdomen_left. After thigh_right
    // (index 3) the suggestion is arm_left.
    val lastSite = data.doses.lastOrNull()?.site
    // Rotate to the site after the one used last time
    val suggestedSite = injectionSites.getOrNull(
        (injectionSites.indexOf(lastSite) + 1) % injectionSites.size,
    ) ?: injectionSites.first()

    // remember has no keys, so these initial values come from the plan once and later plan changes
    // do not reset them. removeSuffix turns 1.0 into "1" but leaves "0.5" alone.
    var doseText by remember { mutableStateOf(plan.doseMg.toString().removeSuffix(".0")) }
    var drawnText by remember {
        mutableStateOf(plan.plannedUnits?.let { String.format(Locale.ROOT, "%.1f", it).removeSuffix(".0") } ?: "")
    }
    // Starts on "oral" only for a daily plan whose medicationKey is "semaglutide_oral"; that value
    // also hides the site selector further down.
    var site by remember {
        mutableStateOf(
            if (plan.frequencyDays == 1 && plan.medicationKey == "semaglutide_oral") "oral" else suggestedSite
        )
    }
    var sideEffects by remember { mutableIntStateOf(0) }
    var note by remember { mutableStateOf("") }
    // Epoch millis taken at first composition and not refreshed, so a form left open logs its
    // opening time unless the user edits it.
    var datetime by remember { mutableLongStateOf(System.currentTimeMillis()) }

    // mg contained in the drawn amount
    val drawnMg = if (plan.isInjectable) {
        // Requires an injectable plan to carry vialMg and vialMl, since either being null throws
        // here. Example: a 10 mg vial in 2 ml with 20 drawn gives 10 / 2 / 100 * 20 = 1.0 mg.
        // Unparseable text gives null.
        drawnText.toDoubleOrNull()?.let { plan.vialMg!! / plan.vialMl!! / 100.0 * it }
    } else null
    // The drawn amount decides the dose for injectables and the typed mg value for other plans;
    // null whenever the relevant text does not parse.
    val effectiveDose = if (plan.isInjectable) drawnMg else doseText.toDoubleOrNull()

    // Does nothing unless the dose is positive, the same test that enables the button. drawnMl is
    // sent only for injectable plans and is null otherwise.
    val logDose = {
        val mg = effectiveDose
        if (mg != null && mg > 0) {
            DoseScheduler(context).logDose(
                doseMg = mg,
                site = site,
                drawnMl = drawnText.toDoubleOrNull().takeIf { plan.isInjectable },
                at = datetime,
                sideEffects = sideEffects,
                note = note,
            )
            // Only the note and side-effect choice are cleared after saving; dose, drawn amount,
            // site and time keep their values for the next entry.
            note = ""
            sideEffects = 0
            onLogged()
        }
    }

    Column {
        if (plan.isInjectable) {
            NumberField("Drawn", drawnText, { drawnText = it }, Modifier.fillMaxWidth(), "cc")
            // Shows the mg to three decimals: 1.23456 × 1000 rounds to 1235, giving 1.235. The
            // text is empty while drawnMg is null, and concentration is truncated by toInt.
            Text(
                drawnMg?.let {
                    "= ${formatNumber((it * 1000).roundToLong() / 1000.0)} " +
                        "(${formatNumber(plan.vialMg!!)} vial in ${plan.concentration!!.toInt()} cc of water)"
                } ?: "",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodySmall,
            )
        } else {
            NumberField("Dose", doseText, { doseText = it }, Modifier.fillMaxWidth(), "mg")
        }

        Blank(8)
        // The site picker and its suggestion are hidden when the site is "oral", so an oral dose
        // is logged with that value.
        if (site != "oral") {
            Text(
                "Site (suggested: ${formatLabel(suggestedSite)})",
                style = MaterialTheme.typography.labelMedium,
            )
            Selector(injectionSites, site, ::formatLabel, { site = it })
            Blank(8)
        }
        Text("Side effects since last dose", style = MaterialTheme.typography.labelMedium)
        // Options are the indices 0..3, shown through sideEffectLevels and stored as the integer.
        Selector((0..3).toList(), sideEffects, { sideEffectLevels[it] }, { sideEffects = it })
        // hideNote lets a caller drop the note field; the note then stays empty when logged.
        if (!hideNote) {
            Blank(8)
            TextField(note, { note = it }, Modifier.fillMaxWidth(), label = { Text("Note (optional)") })
        }
        Blank(8)
        DateTimeField(datetime, { datetime = it })
        Blank(8)

        // A null dose counts as 0.0, so the button stays disabled until the relevant field parses
        // to a positive number.
        Button(
            logDose,
            Modifier.fillMaxWidth(),
            enabled = (effectiveDose ?: 0.0) > 0,
        ) { ActionLabelLambda.saveDoseButton.Show() }
    }
}

// ------------------------------------------------------------
// Activity entry
// ------------------------------------------------------------

private val exerciseTypes = listOf(
    "Walking", "Strength training", "Running", "Cycling", "Swimming",
    "Yoga", "HIIT", "Hiking", "Other",
)

/**
 * Emits its controls straight into the caller's layout rather than its own Column. Saving needs
 * whole-number minutes; calories may be blank, and both go to LogAction as raw text.
 */
@Composable
fun ActivityEntry() {
    var type by remember { mutableStateOf(exerciseTypes.first()) }
    var minutesText by remember { mutableStateOf("") }
    var caloriesText by remember { mutableStateOf("") }
    var datetime by remember { mutableLongStateOf(System.currentTimeMillis()) }

    Selector(exerciseTypes, type, { it }, { type = it })
    Blank(8)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        NumberField("Minutes", minutesText, { minutesText = it }, Modifier.weight(1f), decimal = false)
        NumberField("Calories (opt.)", caloriesText, { caloriesText = it }, Modifier.weight(1f), decimal = false)
    }
    Blank(8)
    DateTimeField(datetime, { datetime = it })
    Blank(8)

    Button(
        { LogAction.logActivity(type, minutesText, caloriesText, datetime) },
        Modifier.fillMaxWidth(),
        enabled = minutesText.toIntOrNull() != null,
    ) { ActionLabelLambda.saveExerciseButton.Show() }
}

// ------------------------------------------------------------
// Nutrition entry
// ------------------------------------------------------------

@Composable
fun NutritionEntry() {
    var name by remember { mutableStateOf("") }
    var caloriesText by remember { mutableStateOf("") }
    var proteinText by remember { mutableStateOf("") }
    var datetime by remember { mutableLongStateOf(System.currentTimeMillis()) }

    TextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
    Blank(8)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The positional "kcal" and false set the unit and make calories whole-number only, while
        // protein accepts decimals.
        NumberField("Calories", caloriesText, { caloriesText = it }, Modifier.weight(1f), "kcal", false)
        NumberField("Protein", proteinText, { proteinText = it }, Modifier.weight(1f), "g")
    }
    Blank(8)
    DateTimeField(datetime, { datetime = it })
    Blank(8)

    Button(
        { LogAction.logNutrition(name, caloriesText, proteinText, datetime) },
        Modifier.fillMaxWidth(),
        enabled = name.isNotBlank() && caloriesText.toIntOrNull() != null,
    ) { ActionLabelLambda.saveFoodButton.Show() }
}

/**
 * Shows nothing at all for an empty list. Dividers go between rows only, not after the last, and
 * delete passes the row's id to onDelete.
 */
@Composable
fun RecentLogList(title: String, rows: List<LogItem>, onDelete: (String) -> Unit) {
    if (rows.isEmpty()) return
    Section(title = title) {
        rows.forEachIndexed { i, row ->
            LogRow(row.headline, row.detail, { onDelete(row.id) })
            if (i < rows.lastIndex) Divider()
        }
    }
}

// ------------------------------------------------------------
// History
// ------------------------------------------------------------

@Composable
fun HistoryScreen() {
    // Collecting the repository flow as state recomposes the whole screen, tabs included, on any
    // data change.
    val data by Repository.data.collectAsState()

    // Food and Exercise tabs only appear when their tracking is turned on.
    val tabs = buildList {
        add("Weight"); add("Dose")
        if (data.settings.trackCalories) add("Food")
        if (data.settings.trackExercise) add("Exercise")
        add("Mood")
    }
    // rememberSaveable keeps the index across configuration changes. The index marks a position,
    // not a title, so when Food is turned off while Exercise (index 3 of 5) is open, index 3 now
    // shows Mood.
    var tabIndex by rememberSaveable { mutableIntStateOf(0) }
    // Turning tracking off can shorten the list under the saved index, e.g. index 4 with only four
    // tabs, so it falls back to Weight.
    if (tabIndex >= tabs.size) tabIndex = 0

    Column(Modifier.fillMaxSize()) {
        ScrollableTabRow(selectedTabIndex = tabIndex, edgePadding = 8.dp) {
            tabs.forEachIndexed { i, title ->
                Tab(selected = tabIndex == i, onClick = { tabIndex = i }, text = { Text(title) })
            }
        }
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Branches below compare against the exact strings added to tabs, so a renamed tab
            // needs the matching branch renamed too.
            val tabTitle = tabs[tabIndex]
            if (tabTitle == "Weight") {
                Section(title = "Weigh-in") { WeightEntry() }
                RecentLogList(
                    "Recent weigh-ins",
                    data.weights.reversed().take(30).map {
                        // reversed then take(30) shows the 30 newest when records are stored
                        // oldest first. Non-manual sources are appended with underscores shown as
                        // spaces.
                        LogItem(it.id, "%.1f lb".format(it.lb),
                            formatDateTime(it.at, false) +
                                if (it.source != "manual") " · ${it.source.replace('_', ' ')}" else "")
                    },
                    { Repository.update { d -> d.copy(weights = d.weights.filterNot { w -> w.id == it }) } },
                )
            } else if (tabTitle == "Dose") {
                Section(title = "Dose taken") { DoseEntry() }
                RecentLogList(
                    "Dose history",
                    data.doses.reversed().take(30).map {
                        // Units are rounded to the nearest half: 12.3 gives 24.6, rounding to 25,
                        // so "12.5 cc"; 12.2 gives 24, so "12 cc". Side effects are clamped to
                        // 0..3 so sideEffectLevels is never indexed out of range.
                        LogItem(it.id,
                            "${formatNumber(it.doseMg)}" +
                                (it.units?.let { u ->
                                    // Rounded to the nearest half
                                    val rounded = (u * 2).roundToInt() / 2.0
                                    " · " + (if (rounded % 1.0 == 0.0) rounded.toInt().toString()
                                    else "%.1f".format(rounded)) + " cc"
                                } ?: "") +
                                (if (it.site.isNotBlank()) " · ${formatLabel(it.site)}" else ""),
                            "${formatDateTime(it.at, false)} · side effects: " +
                                "${sideEffectLevels[it.sideEffects.coerceIn(0, 3)]}" +
                                (if (it.note.isNotBlank()) " · ${it.note}" else ""))
                    },
                    { Repository.update { d -> d.copy(doses = d.doses.filterNot { x -> x.id == it }) } },
                )
            } else if (tabTitle == "Food") {
                Section(title = "Food") { NutritionEntry() }
                RecentLogList(
                    "Recent food",
                    data.foods.reversed().take(40).map {
                        // Food and exercise lists keep 40 entries instead of 30; protein is
                        // truncated, so 12.9 g shows as 12.
                        LogItem(it.id, "${it.name} · ${it.calories} kcal",
                            formatDateTime(it.at, false) + (it.proteinG?.let { p -> " · ${p.toInt()} g protein" } ?: ""))
                    },
                    { Repository.update { d -> d.copy(foods = d.foods.filterNot { x -> x.id == it }) } },
                )
            } else if (tabTitle == "Mood") {
                Section(title = "How are you feeling?") { MoodEntry() }
                RecentLogList(
                    "Recent",
                    data.moods.reversed().take(30).map {
                        // filterNot removes every record with the deleted id, not just the first
                        // match.
                        LogItem(it.id, "${it.rating}/10",
                            formatDateTime(it.at, false) + if (it.note.isNotBlank()) " · ${it.note}" else "")
                    },
                    { Repository.update { d -> d.copy(moods = d.moods.filterNot { x -> x.id == it }) } },
                )
            } else if (tabTitle == "Exercise") {
                Section(title = "Exercise") { ActivityEntry() }
                RecentLogList(
                    "Recent exercise",
                    data.exercises.reversed().take(40).map {
                        LogItem(it.id, "${it.type} · ${it.minutes} min",
                            formatDateTime(it.at, false) + (it.calories?.let { c -> " · $c kcal" } ?: ""))
                    },
                    { Repository.update { d -> d.copy(exercises = d.exercises.filterNot { a -> a.id == it }) } },
                )
            }
        }
    }
}

// ------------------------------------------------------------
// Mood / weight
// ------------------------------------------------------------

@Composable
fun MoodEntry() {
    // Rating starts at 7 and is kept after saving; only the note is cleared, and the button is
    // always enabled.
    var rating by remember { mutableIntStateOf(7) }
    var note by remember { mutableStateOf("") }

    RatingSlider(rating, { rating = it })
    TextField(note, { note = it }, Modifier.fillMaxWidth(), label = { Text("Note (optional)") })
    Blank(8)
    Button(
        { LogAction.logMood(rating, note); note = ""; Unit },
        Modifier.fillMaxWidth(),
    ) { ActionLabelLambda.saveButton.Show() }
}

@Composable
fun WeightEntry() {
    var weightText by remember { mutableStateOf("") }
    var datetime by remember { mutableLongStateOf(System.currentTimeMillis()) }

    NumberField("Weight", weightText, { weightText = it }, Modifier.fillMaxWidth(), "lb")
    Blank(8)
    DateTimeField(datetime, { datetime = it })
    Blank(8)
    // Enabled once the weight parses as a decimal; the raw text and chosen time go to LogAction,
    // and the field is not cleared here.
    Button(
        { LogAction.logWeight(weightText, datetime) },
        Modifier.fillMaxWidth(),
        enabled = weightText.toDoubleOrNull() != null,
    ) { ActionLabelLambda.saveWeighInButton.Show() }
}
