/*
 * Charts screen that reads the repository's data flow and filters weights, doses, foods and steps
 * by a cutoff set from the chosen range. With two or more weights in range it shows the change,
 * the weekly average and the lowest value. Calorie and protein charts appear only when calorie
 * tracking is on, and exercise and steps charts only when exercise tracking is on.
 * buildDoseHistory turns logged doses into chart points that end at the current plan dose.
 */
package app.reminders2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dose.ChartPoint
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.Repository
import components.ChartCard
import components.SegmentedTabs
import components.StatCard
import java.util.Calendar
import kotlin.math.max
import theme.SuccessColor
import theme.WarningColor

/**
 * Day counts per range label; "All" uses 100000 days, about 274 years back, so no real entry falls
 * outside it.
 */
val chartRanges = listOf(
    "30d" to 30, "90d" to 90,
    "6m" to 182, "1y" to 365, "All" to 100000,
)

@Composable
fun ChartsContent() {
    val d by Repository.data.collectAsState()
    var rangeLabel by rememberSaveable { mutableStateOf("30d") }
    // first throws if the saved label is not in chartRanges; the tabs only offer these labels.
    val range = chartRanges.first { it.first == rangeLabel }
    // Example: "30d" puts the cutoff 30 × 86,400,000 = 2,592,000,000 ms before now.
    val since = System.currentTimeMillis() - range.second * 86_400_000L
    // Cached on data and range only, so the cutoff used here stays fixed until one of them
    // changes.
    val weights = remember(d, rangeLabel) { d.weights.filter { it.at >= since } }
    var overlayDose by rememberSaveable { mutableStateOf(false) }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Text("Charts", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        SegmentedTabs(chartRanges.map { it.first }, rangeLabel, { it }, { rangeLabel = it })
        if (weights.size >= 2) {
            val first = weights.first(); val last = weights.last()
            val delta = last.lb - first.lb
            // at least one day, expressed in weeks
            val weeks = max(1.0 / 7, (last.at - first.at).toDouble() / 604_800_000L)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                StatCard("Change", "%+.1f lb".format(delta), "in range", if (delta <= 0) SuccessColor else WarningColor, Modifier.weight(1f))
                StatCard("Avg / week", "%+.2f lb".format(delta / weeks), null, modifier = Modifier.weight(1f))
                StatCard("Lowest", "%.1f".format(weights.minOf { it.lb }), "lb", modifier = Modifier.weight(1f))
            }
        }
        ChartCard(
            title = "Weight" + if (overlayDose) " vs dose" else "",
            action = { Switch(checked = overlayDose, onCheckedChange = { overlayDose = it }) },
        ) { WeightChart(weights, overlayDose, d, since) }
        ChartCard(title = "BMI") { BmiChart(weights, d) }
        ChartCard(title = "Weekly loss rate (% body weight, 4-wk trend)") { LossRateChart(d, rangeLabel, weights) }
        ChartCard(title = "Total lost") { TotalLostChart(weights, d) }
        ChartCard(title = "Dose history") { DoseHistoryChart(d, since) }
        if (d.doses.any { it.at >= since }) ChartCard(title = "Side effects per dose (0–3)") { SideEffectsChart(d, since) }
        if (d.settings.trackCalories) {
            // daily calories, grouped by the noon of each day
            val dayKey = { c: Calendar -> c.apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis }
            val foodsByDay = remember(d, rangeLabel) {
                d.foods.filter { it.at >= since }.groupBy { dayKey(Calendar.getInstance().apply { timeInMillis = it.at }) }
            }
            run { ChartCard(title = "Calories per day") { CaloriesChart(foodsByDay, d) } }
            run { ChartCard(title = "Protein per day") { ProteinChart(foodsByDay) } }
        }
        if (d.settings.trackExercise) {
            run { ChartCard(title = "Exercise minutes per week") { ExerciseChart(d, rangeLabel, since) } }
            val steps = remember(d, rangeLabel) {
                d.steps.mapNotNull { s ->
                    val t = java.time.LocalDate.parse(s.day).atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
                    if (t >= since) ChartPoint(s.steps.toDouble(), t) else null
                }
            }
            if (steps.isNotEmpty()) ChartCard(title = "Steps per day") { StepsChart(steps) }
        }
        ChartCard(title = "Health / mood") { HealthChart(d, since) }
    }
}

fun buildDoseHistory(d: AppData): ArrayList<ChartPoint> =
    ArrayList(d.doses.map { ChartPoint(it.doseMg, it.at) }).apply {
        // Appends the plan dose when no dose is logged or the last logged one differs, stamped at
        // the later of currentDoseSince and the last dose time (0 if none). Example: a last log of
        // 2.5 mg with a plan of 5.0 adds a 5.0 point.
        if (isEmpty() || last().value != d.plan.doseMg) add(ChartPoint(d.plan.doseMg, max(d.plan.currentDoseSince, lastOrNull()?.at ?: 0L)))
    }
