package app.reminders2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.charts.LineChart
import app.dashboard.DashboardSectionContent
import app.dose.ChartPoint
import app.dose.DoseCardContent
import app.dose.Series
import app.dose.weightChartContent
import app.theme.AppColors
import app.theme.DoseColor
import app.theme.WarningColor
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.FoodLog
import com.valtafen.glpjourney.data.WeightLog

// The chart cards of ChartsContent. Where a card's body exists as a decompiled part, the card runs it
// with its values held in state, as the parts read them.

@Composable
fun ColumnScope.WeightChart(weights: List<WeightLog>, overlayDose: Boolean, d: AppData, since: Long) {
    val overlay = remember(overlayDose) { mutableStateOf(overlayDose) }
    val data = remember(d) { mutableStateOf(d) }
    weightChartContent(weights, overlay, data, since).invoke(this)
}

@Composable
fun ColumnScope.BmiChart(weights: List<WeightLog>, d: AppData) = Part(WeightChartContent(weights, held(d), 0))

@Composable
fun ColumnScope.LossRateChart(d: AppData, rangeLabel: String, weights: List<WeightLog>) =
    Part(DoseCardContent(held(d), held(rangeLabel), weights, 1))

@Composable
fun ColumnScope.TotalLostChart(weights: List<WeightLog>, d: AppData) = Part(WeightChartContent(weights, held(d), 1))

/** The dose steps over time: the plan's dose, changing at each logged dose. */
@Composable
fun DoseHistoryChart(d: AppData, since: Long) {
    val points = remember(d, since) { buildDoseHistory(d).filter { it.at >= since } }
    LineChart(Series("Dose", points, DoseColor, step = true, unit = " mg"), heightDp = 160)
}

/** Side effects (0–3) logged with each dose. */
@Composable
fun SideEffectsChart(d: AppData, since: Long) {
    val points = remember(d, since) { d.doses.filter { it.at >= since }.map { ChartPoint(it.sideEffects.toDouble(), it.at) } }
    LineChart(Series("Side effects", points, WarningColor, bars = true, decimals = 0), heightDp = 140)
}

@Composable
fun ColumnScope.CaloriesChart(foodsByDay: Map<Long, List<FoodLog>>, d: AppData) = Part(DashboardSectionContent(2, foodsByDay, held(d)))

/** Protein per day, from the same day groups as the calories. */
@Composable
fun ProteinChart(foodsByDay: Map<Long, List<FoodLog>>) {
    val points = remember(foodsByDay) {
        foodsByDay.map { (day, foods) -> ChartPoint(foods.sumOf { it.proteinG ?: 0.0 }, day) }.sortedBy { it.at }
    }
    LineChart(Series("Protein", points, AppColors.ChartPrimary, bars = true, unit = " g", decimals = 0), heightDp = 160)
}

@Composable
fun ColumnScope.ExerciseChart(d: AppData, rangeLabel: String, since: Long) =
    Part(ExerciseWeeklyChart(held(d), held(rangeLabel), since))

@Composable
fun StepsChart(steps: List<ChartPoint>) {
    LineChart(Series("Steps", steps.sortedBy { it.at }, AppColors.ChartSecondary, bars = true, decimals = 0), heightDp = 160)
}

/** Mood ratings over the range. */
@Composable
fun HealthChart(d: AppData, since: Long) {
    val points = remember(d, since) { d.moods.filter { it.at >= since }.map { ChartPoint(it.rating.toDouble(), it.at) } }
    LineChart(Series("Mood", points, AppColors.ChartSecondary, decimals = 0), heightDp = 140)
}

/** A state holding [value], renewed when the value changes. */
@Composable
private fun held(value: Any?): MutableState<Any?> = remember(value) { mutableStateOf(value) }

/** Runs a decompiled column body (scope, composer, changed) in this column; the home screen runs its parts here too. */
@Composable
internal fun ColumnScope.Part(body: Any) {
    @Suppress("UNCHECKED_CAST")
    (body as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
}
