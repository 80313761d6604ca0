/*
 * Builds composable content lambdas for the stat cards and the weight chart section. Each lambda
 * reads the values or MutableState it was given when it runs. The weight lambda maps each
 * WeightLog to a ChartPoint of pounds and time. When showDose is on, it adds a stepped dose series
 * taken from dosePoints, limited to times at or after since. Both series and the profile's goal
 * weight go to TrendChart.
 */
package app.dose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.history.dosePoints
import app.theme.DoseColor
import app.theme.WeightColor
import app.ui.TrendChart
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.WeightLog

/** Content of a stat card: a label, a coloured value and an optional note. */
fun statCardContent(
    label: String,
    value: String,
    valueColor: Color,
    note: String?,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(14.dp)) {
        Text(
            label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            value,
            color = valueColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineSmall
        )
        // A null note drops the third row, but an empty string still draws an empty Text.
        if (note != null) {
            Text(
                note,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/** Content of the weight section: the weight line, with the dose steps overlaid when enabled. */
fun weightChartContent(
    weights: List<WeightLog>,
    showDose: MutableState<Boolean>,
    appData: MutableState<AppData>,
    since: Long,
): @Composable ColumnScope.() -> Unit = {
    val weightSeries = Series("Weight", weights.map { ChartPoint(it.lb, it.at) }, WeightColor, unit = " lb")
    val doseSeries = if (showDose.value) {
        // Dose changes before since are dropped. With since = 1000, points at 900 and 1200 leave
        // only the 1200 step.
        var points: List<ChartPoint> = dosePoints(appData.value).filter { it.at >= since }
        // With no dose change in range, the current plan dose is shown from the start.
        if (points.isEmpty()) {
            points = listOf(ChartPoint(appData.value.plan.doseMg, since))
        }
        // The dose series uses step = true, so each dose holds flat until the next change.
        Series("Dose", points, DoseColor, step = true, unit = " mg", decimals = 1)
    } else {
        // With the toggle off, TrendChart receives null in place of a dose series.
        null
    }
    TrendChart(weightSeries, doseSeries, appData.value.profile.goalWeightLb)
}
