/*
 * Charts total exercise minutes per week for logs at or after dose, with the weekly minutes target
 * from settings drawn alongside. invoke reads AppData from appData, groups the qualifying
 * ExerciseLog entries into seven-day blocks, sums the minutes of each block and keeps the sorted
 * ChartPoint list in the composer. It rebuilds that list only when the appData or dataState values
 * are reported changed, or when nothing is stored yet. The list goes into a Series passed to
 * WeeklyChart.show.
 */
package app.reminders2

import L.*
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import chart.WeeklyChart
import app.dose.ChartPoint
import app.dose.Series
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.ExerciseLog
import theme.AppColors
import java.util.ArrayList
import java.util.LinkedHashMap

/** Section card content charting weekly exercise minutes against the weekly target. */
class ExerciseWeeklyChart(
    val appData: MutableState<Any?>,
    val dataState: MutableState<Any?>,
    val dose: Long,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scaffoldPadding: ColumnScope, composer: Composer, changed: Int) {
        // When changed masked with 0x11 equals 16 and composer.x() returns true, only composer.L()
        // runs, so no points are computed and no chart call is made.
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.L()
        } else {
            val value = this.appData.value as AppData
            val value2 = this.dataState.value as String
            composer.Q(400121709)
            // value2 feeds only this change check; the list below never reads it, yet a new
            // dataState value still forces a rebuild.
            val keysChanged = composer.f(value) or composer.f(value2)
            var points = composer.G()
            // The list is rebuilt when either composer.f check is true or the slot still holds the
            // Composer.Empty marker. Otherwise the stored points are reused.
            if (keysChanged || points === Composer.Empty) {
                val exercises = (this.appData.value as AppData).exercises
                val recent = ArrayList<ExerciseLog>()
                for (log in exercises) {
                    // Logs stamped before dose are dropped, and a log exactly at dose is kept.
                    if (log.at >= dose) {
                        recent.add(log)
                    }
                }
                // Bucket by epoch week; each bucket is keyed by its start time
                val byWeek = LinkedHashMap<Long, MutableList<ExerciseLog>>()
                for (log in recent) {
                    // 604800000 is 7 × 86400000, so this floors log.at to a multiple of that span:
                    // at = 1,300,000,000 gives 2 × 604,800,000 = 1,209,600,000.
                    val weekStart = log.at / 604800000L * 7 * 86400000L
                    var logs = byWeek[weekStart]
                    if (logs == null) {
                        logs = ArrayList()
                        byWeek[weekStart] = logs
                    }
                    logs.add(log)
                }
                val weekly = ArrayList<ChartPoint>(byWeek.size)
                for ((weekStart, logs) in byWeek) {
                    // Plot each week three days after its start
                    val plotAt = weekStart + 259200000L
                    var minutes = 0
                    for (log in logs) {
                        minutes += log.minutes
                    }
                    weekly.add(ChartPoint(minutes, plotAt))
                }
                points = weekly.sortedWith(SortComparator(2))
                composer.a0(points)
            }
            val list = points as List<ChartPoint>
            composer.p(false)
            WeeklyChart.show(Series("Exercise", list, AppColors.exercise, " min", 0, 8), null,
                (this.appData.value as AppData).settings.weeklyExerciseMinutesTarget.toDouble(), 170, null,
                composer, 3080, 18)
        }
    }

}
