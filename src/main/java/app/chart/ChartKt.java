package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.charts.LineChartKt;
import app.dose.Series;

/** The chart as the decompiled cards call it: (series, secondary, goal, heightDp, modifier, composer, changed, defaults). */
public final class ChartKt {
    private ChartKt() {
    }

    public static void chart(Series series, Series secondary, Double goal, int heightDp, Modifier modifier,
                             Composer composer, int changed, int defaults) {
        LineChartKt.LineChart(series, secondary, goal, heightDp, modifier != null ? modifier : Modifier.Companion,
                composer, changed, defaults);
    }
}
