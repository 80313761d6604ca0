package app.dose

import androidx.compose.ui.graphics.Color

/**
 * Series built in the form R8 left behind: (name, points, color, unit, decimals, default mask).
 * A set mask bit means the argument was left at its default; bits 3 and 4 clear mean step = true / bars = true was given.
 */
fun Series(name: String, points: List<ChartPoint>, color: Color, unit: String?, decimals: Int, mask: Int): Series =
    Series(
        name = name,
        points = points,
        color = color,
        step = mask and 8 == 0,
        bars = mask and 16 == 0,
        unit = if (mask and 32 != 0) "" else unit ?: "",
        decimals = if (mask and 64 != 0) 1 else decimals,
    )
