/*
 * Draws one of two line charts from a list of weight logs, chosen by mode: 0 plots BMI from each
 * log's lb through AppData.bmi, and any other value plots pounds lost. Both branches read the
 * AppData from appDataState on each call, so the chart uses whatever AppData the state holds at
 * draw time.
 */
package app.reminders2

import L.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import charts.Charts
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.WeightLog
import app.dose.ChartPoint
import app.dose.Series
import theme.Palette

class WeightChartContent(val entries: List<WeightLog>, val appDataState: MutableState<Any?>, val mode: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o3: Any?): Any? {
        when (mode) {
            0 -> {
                // BMI chart
                val composer = o1 as Composer
                val changed = (o3 as Number).toInt()
                // Masking with 0x11 keeps bits 0 and 4; only when bit 4 alone is set (16) and
                // composer.x() returns true is composer.L() called and nothing drawn.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val points = ArrayList<ChartPoint>()
                    for (log in entries) {
                        // Logs whose BMI comes back null are dropped, so three logs with one null
                        // BMI give two points.
                        val bmi = (appDataState.value as AppData).bmi(log.lb)
                        val point: ChartPoint?
                        if (bmi != null) {
                            val value = bmi.toDouble()
                            val at = log.at
                            point = ChartPoint(value, at)
                        } else {
                            point = null
                        }
                        if (point != null) {
                            points.add(point)
                        }
                    }
                    val color = Palette.bmiColor
                    Charts.LineChart(Series("BMI", points, color, null, 0, 120), null, null, 0.0f, null, composer, 8, 30)
                }
                return Unit
            }
            else -> {
                // Weight lost since the start weight, or since each entry when none is set
                val composer = o1 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val startWeight = (appDataState.value as AppData).startWeight
                    val capacity = entries.size
                    val points = ArrayList<ChartPoint>(capacity)
                    for (log in entries) {
                        val at = log.at
                        // With no start weight every point is log.lb minus itself, so 0; with
                        // startWeight 220 and a 205 lb log the point is 15, and a log above the
                        // start gives a negative value.
                        val lost = (startWeight ?: log.lb) - log.lb
                        points.add(ChartPoint(lost, at))
                    }
                    val color = Palette.lostColor
                    Charts.LineChart(Series("Lost", points, color, " lb", 0, 88), null, null, 180f, null, composer, 3080, 22)
                }
                return Unit
            }
        }
    }
}
