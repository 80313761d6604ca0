package app.charts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.dose.DoseChartDrawer
import app.dose.Series
import app.dose.collectFloat

/**
 * Time chart of [series], with an optional [secondary] series on its own right-hand axis and a
 * dashed [goal] line. A press shows the nearest value.
 */
@Composable
fun LineChart(
    series: Series,
    secondary: Series? = null,
    goal: Double? = null,
    heightDp: Int = 200,
    modifier: Modifier = Modifier,
) {
    val touchX = remember { mutableStateOf<Float?>(null) }
    val colors = MaterialTheme.colorScheme
    Canvas(
        modifier
            .fillMaxWidth()
            .height(heightDp.dp)
            .pointerInput(Unit) { detectTapGestures(onPress = { collectFloat(it, touchX) }) },
        DoseChartDrawer(series, secondary, goal, colors.outlineVariant, colors.onSurfaceVariant, touchX, colors.onSurface, colors.surfaceVariant),
    )
}
