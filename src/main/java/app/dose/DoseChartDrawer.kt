/*
 * Draws a dose chart onto a Compose DrawScope: a primary time series on a left value axis, an
 * optional secondary series labelled on a right axis, an optional dashed goal line, and a touch
 * marker with a tooltip. Each call to invoke makes one pass. It first shows a placeholder when the
 * primary series is empty. It then lays out padding, finds one time range shared by both series
 * and a separate value range for each. Next come grid lines, axis labels and date labels, then the
 * goal line, then the secondary and primary series. Last, it reads touchPosition and adds the
 * marker for the nearest primary point.
 */
package app.dose

import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import chart.drawSeries
import chart.timeToX
import chart.valueRange
import chart.valueToY
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Implements (DrawScope) -> Unit, so an instance can be passed wherever a draw block is expected,
 * and touchPosition is read fresh on every draw.
 */
class DoseChartDrawer(
    private val primarySeries: Series,
    private val secondarySeries: Series?,
    private val goalValue: Double?,
    private val lineColor: Color,
    private val textColor: Color,
    private val touchPosition: MutableState<Float?>,
    private val markerColor: Color,
    private val tooltipColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val sEmpty = secondarySeries?.points ?: emptyList()
        // The time axis is built from the points of both series, so secondary samples outside the
        // primary's dates still widen it.
        val allPoints = sEmpty + primarySeries.points
        // Only the primary series is checked here; a secondary series with data still gets the
        // placeholder when the primary has none. The text starts 80 px left of centre to sit
        // roughly in the middle.
        if (primarySeries.points.isEmpty()) {
            val canvas = drawScope.drawContext.canvas.nativeCanvas
            val width = drawScope.size.width
            val centerY = drawScope.size.height / 2f
            val paint = Paint().apply {
                color = textColor.toArgb()
                textSize = 38f
                isAntiAlias = true
            }
            canvas.drawText("No data yet", width / 2f - 80f, centerY, paint)
            return
        }

        val padLeft = 96f
        // The right margin grows to 96 whenever a secondary series is given, even an empty one,
        // leaving room for its right-hand labels.
        val padRight = if (secondarySeries != null) 96f else 24f
        val padTop = 20f
        val padBottom = 56f
        val plotWidth = drawScope.size.width - padLeft - padRight
        val plotHeight = drawScope.size.height - padTop - padBottom
        // The time bounds are kept in LongRef holders because timeToX and drawSeries take them in
        // that form, and the widening below changes them in place.
        val minDate = Ref.LongRef()
        minDate.element = allPoints.minOf { it.time }
        val maxDate = Ref.LongRef()
        maxDate.element = allPoints.maxOf { it.time }
        // A single day of data is widened by a day on each side.
        if (maxDate.element == minDate.element) {
            minDate.element -= 86_400_000L
            maxDate.element += 86_400_000L
        }

        // The goal value is passed into the primary range; the secondary range gets null.
        val primaryRange = primarySeries.valueRange(goalValue)
        val primaryMinV = primaryRange.first
        val primaryMaxV = primaryRange.second
        // This is null when the secondary series is missing or has no points, and that turns off
        // its axis labels.
        val secondaryDrawable = secondarySeries?.takeIf { it.points.isNotEmpty() }
        val secondaryRange = secondaryDrawable?.valueRange(null)
        val secondaryMinV = secondaryRange?.first
        val secondaryMaxV = secondaryRange?.second

        val axisPaint = Paint().apply {
            color = textColor.toArgb()
            textSize = 28f
            isAntiAlias = true
        }
        for (tick in 0..4) {
            // There are five evenly spaced ticks. For a range of 0 to 8 the values are 0, 2, 4, 6
            // and 8, each with a grid line and a left label drawn 9 px below the line's y.
            val value = (primaryMaxV - primaryMinV) * tick / 4.0 + primaryMinV
            val y = valueToY(
                plotHeight,
                value,
                primaryMinV,
                primaryMaxV
            )
            val rightAxisX = padLeft + plotWidth
            drawScope.drawLine(
                lineColor,
                Offset(padLeft, y),
                Offset(rightAxisX, y),
                strokeWidth = 1.5f,
            )
            // The format pattern comes from the series' decimals; with decimals = 1, the value 2
            // is shown as "2.0".
            val primaryLabel = "%.${primarySeries.decimals}f".format(value)
            drawScope.drawContext.canvas.nativeCanvas.drawText(
                primaryLabel,
                8f,
                y + 9f,
                axisPaint
            )
            if (secondaryDrawable != null && secondaryMinV != null && secondaryMaxV != null) {
                // Secondary labels reuse the primary tick's y, placing the same fraction of the
                // secondary's own range, so both axes share the grid lines.
                val secondaryValue = (secondaryMaxV - secondaryMinV) * tick / 4.0 + secondaryMinV
                val secondaryPaint = Paint(axisPaint).apply {
                    color = secondaryDrawable.color.toArgb()
                }
                drawScope.drawContext.canvas.nativeCanvas.drawText(
                    "%.${secondaryDrawable.decimals}f".format(secondaryValue),
                    rightAxisX + 10f,
                    y + 9f,
                    secondaryPaint
                )
            }
        }

        val dateSpanMs = maxDate.element - minDate.element
        // A span longer than 300 days switches the labels from day of month to month and two-digit
        // year.
        val formatter = SimpleDateFormat(if (dateSpanMs > 300L * 86_400_000L) "MMM yy" else "MMM d", Locale.US)
        for (tick in 0..3) {
            // Four date labels are placed at 0, 1/3, 2/3 and all of the span, using Long integer
            // division. A three-day span of 259_200_000 ms gives offsets of 0, 86_400_000,
            // 172_800_000 and 259_200_000.
            val time = (maxDate.element - minDate.element) * tick / 3 + minDate.element
            val text = formatter.format(Date(time))
            val textWidth = axisPaint.measureText(text)
            val x = timeToX(minDate, maxDate, plotWidth, time)
            // Each label is centred on its x, then clamped so it stays within the canvas width.
            drawScope.drawContext.canvas.nativeCanvas.drawText(
                text,
                (x - textWidth / 2).coerceIn(
                    0f,
                    drawScope.size.width - textWidth
                ),
                drawScope.size.height - 14f,
                axisPaint
            )
        }

        goalValue?.let { goal ->
            val goalY = valueToY(
                plotHeight,
                goal,
                primaryMinV,
                primaryMaxV
            )
            val goalLineColor = Color(0xFF22C55E)
            // The dashes are 18 px drawn and 12 px gaps, across the full plot width, with a "goal"
            // label 8 px above the line.
            drawScope.drawLine(
                goalLineColor,
                Offset(padLeft, goalY),
                Offset(plotWidth + padLeft, goalY),
                strokeWidth = 3f,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(18f, 12f), 0f)
            )
            drawScope.drawContext.canvas.nativeCanvas.drawText(
                "goal",
                padLeft + 8f,
                goalY - 8f,
                Paint(axisPaint).apply {
                    color = 0xFF22C55E.toInt()
                }
            )
        }

        // The secondary series is drawn before the primary, so the primary paints on top. It is
        // drawn only when its value range exists, which requires points.
        if (secondarySeries != null && secondaryMinV != null && secondaryMaxV != null) {
            drawSeries(
                plotWidth,
                drawScope,
                plotHeight,
                minDate,
                maxDate,
                secondarySeries,
                secondaryMinV,
                secondaryMaxV,
                false
            )
        }
        drawSeries(
            plotWidth,
            drawScope,
            plotHeight,
            minDate,
            maxDate,
            primarySeries,
            primaryMinV,
            primaryMaxV,
            true
        )

        // The touch x maps linearly onto the time span. With padLeft 96, plotWidth 800 and touchX
        // 496, the fraction is 0.5, giving the midpoint of the range.
        touchPosition.value?.let { touchX ->
            val markerDate =
                minDate.element + ((touchX - padLeft) / plotWidth * (maxDate.element - minDate.element)).toLong()
            // The nearest point is the one with the smallest absolute time difference. On a tie,
            // minByOrNull keeps the first in list order.
            val nearestPoint = primarySeries.points.minByOrNull { abs(it.time - markerDate) }
            if (nearestPoint != null) {
                val pointX = timeToX(
                    minDate,
                    maxDate,
                    plotWidth,
                    nearestPoint.time
                )
                // The marker line runs the full plot height at half alpha and snaps to the chosen
                // point's x, not to the raw touch x.
                drawScope.drawLine(
                    markerColor.copy(alpha = 0.5f),
                    Offset(pointX, padTop),
                    Offset(pointX, padTop + plotHeight),
                    strokeWidth = 2f
                )
                val markerPointY = valueToY(
                    plotHeight,
                    nearestPoint.value,
                    primaryMinV,
                    primaryMaxV
                )
                drawScope.drawCircle(primarySeries.color, 11f, Offset(pointX, markerPointY))
                val dateLabel =
                    SimpleDateFormat("MMM d", Locale.US).format(Date(nearestPoint.time))
                var markerText =
                    "$dateLabel: " + "%.${primarySeries.decimals}f".format(nearestPoint.value) + primarySeries.unit
                if (secondarySeries != null) {
                    // The secondary value shown is its latest sample at or before the primary
                    // point's time. If no such sample exists, the tooltip shows only the primary
                    // value.
                    secondarySeries.points.filter { it.time <= nearestPoint.time }.maxByOrNull { it.time }
                        ?.let { sample ->
                            markerText += "  •  " + "%.${secondarySeries.decimals}f".format(sample.value) + secondarySeries.unit
                        }
                }
                val tooltipPaint = Paint(axisPaint).apply {
                    color = markerColor.toArgb()
                    textSize = 32f
                }
                val textWidth = tooltipPaint.measureText(markerText)
                val tooltipWidth = textWidth + 32f
                // The box is the text width plus 16 px of padding on each side, centred on the
                // point and clamped so its right edge stays on the canvas. It is drawn 50 px tall
                // at the top, with the text baseline at 36.
                val tooltipX = (pointX - textWidth / 2 - 16f).coerceIn(
                    0f,
                    drawScope.size.width - textWidth - 32f
                )
                drawScope.drawRoundRect(
                    tooltipColor,
                    Offset(tooltipX, 0f),
                    Size(
                        tooltipWidth,
                        50f
                    ),
                    CornerRadius(14f, 14f)
                )
                drawScope.drawContext.canvas.nativeCanvas.drawText(markerText, tooltipX + 16f, 36f, tooltipPaint)
            }
        }
    }
}
