package chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.dose.Series
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

// The plot area of DoseChartDrawer starts 96 px from the left and 20 px from the top.
private const val PAD_LEFT = 96f
private const val PAD_TOP = 20f

/** Value span of a series, taking in the goal line; widened a little so lines do not touch the edges. */
fun Series.valueRange(goal: Double?): Pair<Double, Double> {
    val values = points.map { it.value } + listOfNotNull(goal)
    var lo = values.min()
    var hi = values.max()
    // Bars grow from zero.
    if (bars) lo = min(lo, 0.0)
    val pad = if (hi > lo) (hi - lo) * 0.08 else max(1.0, hi * 0.1)
    if (!bars || lo < 0.0) lo -= pad
    hi += pad
    return lo to hi
}

/** Y of [value] within the plot, the top being [max]. */
fun valueToY(plotHeight: Float, value: Double, min: Double, max: Double): Float =
    PAD_TOP + plotHeight * (1f - ((value - min) / (max - min)).toFloat())

/** X of [time] within the plot, between the first and last date. */
fun timeToX(minDate: Ref.LongRef, maxDate: Ref.LongRef, plotWidth: Float, time: Long): Float =
    PAD_LEFT + plotWidth * ((time - minDate.element).toDouble() / (maxDate.element - minDate.element)).toFloat()

/** Draws one series as bars, steps or a line; the primary series is drawn bolder, with dots. */
fun drawSeries(
    plotWidth: Float,
    drawScope: DrawScope,
    plotHeight: Float,
    minDate: Ref.LongRef,
    maxDate: Ref.LongRef,
    series: Series,
    minV: Double,
    maxV: Double,
    primary: Boolean,
) {
    val points = series.points.sortedBy { it.time }
    if (points.isEmpty()) return
    val xs = points.map { timeToX(minDate, maxDate, plotWidth, it.time) }
    val ys = points.map { valueToY(plotHeight, it.value, minV, maxV) }
    if (series.bars) {
        val baseY = valueToY(plotHeight, 0.0.coerceIn(minV, maxV), minV, maxV)
        val barWidth = (plotWidth / points.size * 0.6f).coerceIn(4f, 36f)
        for (i in points.indices) {
            drawScope.drawRect(
                series.color.copy(alpha = if (primary) 0.85f else 0.5f),
                Offset(xs[i] - barWidth / 2, min(ys[i], baseY)),
                Size(barWidth, kotlin.math.abs(baseY - ys[i])),
            )
        }
        return
    }
    val path = Path()
    path.moveTo(xs[0], ys[0])
    for (i in 1 until points.size) {
        // A step series holds its value until the next change.
        if (series.step) path.lineTo(xs[i], ys[i - 1])
        path.lineTo(xs[i], ys[i])
    }
    // A step series runs on to the right edge of the plot.
    if (series.step) path.lineTo(PAD_LEFT + plotWidth, ys.last())
    drawScope.drawPath(
        path,
        series.color.copy(alpha = if (primary) 1f else 0.7f),
        style = Stroke(width = if (primary) 5f else 3f, cap = StrokeCap.Round, join = StrokeJoin.Round),
    )
    if (primary) {
        for (i in points.indices) drawScope.drawCircle(series.color, 6f, Offset(xs[i], ys[i]))
    }
}
