package app.ui

import androidx.compose.runtime.Composable
import app.charts.LineChart
import app.dose.Series

/** The weight trend: [primary] with [secondary] on the right axis and the [goal] line. */
@Composable
fun TrendChart(primary: Series, secondary: Series?, goal: Double?) = LineChart(primary, secondary, goal)
