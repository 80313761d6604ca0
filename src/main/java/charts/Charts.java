package charts;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.charts.LineChartKt;
import app.dose.Series;

/** The chart with its height given in dp as a float: (series, secondary, goal, height, modifier, composer, changed, defaults). */
public final class Charts {
    private Charts() {
    }

    public static void LineChart(Series series, Series secondary, Double goal, float height, Modifier modifier,
                                 Composer composer, int changed, int defaults) {
        LineChartKt.LineChart(series, secondary, goal, (int) height, modifier != null ? modifier : Modifier.Companion,
                composer, changed, defaults);
    }
}
