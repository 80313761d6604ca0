package app.dose

import androidx.compose.ui.graphics.Color

/** One plotted line of a chart. */
data class Series(
    val name: String,
    val points: List<ChartPoint>,
    val color: Color,
    val step: Boolean = false,
    val bars: Boolean = false,
    val unit: String = "",
    val decimals: Int = 1,
)
