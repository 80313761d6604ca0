package chart;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.charts.LineChartKt;
import app.dose.Series;

/** The weekly chart: the same chart, called as (series, secondary, target, heightDp, modifier, composer, changed, defaults). */
public final class WeeklyChart {
    private WeeklyChart() {
    }

    public static void show(Series series, Series secondary, Double target, int heightDp, Modifier modifier,
                            Composer composer, int changed, int defaults) {
        LineChartKt.LineChart(series, secondary, target, heightDp, modifier != null ? modifier : Modifier.Companion,
                composer, changed, defaults);
    }
}
