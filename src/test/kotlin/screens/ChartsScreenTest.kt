/*
 * Checks the Charts screen against six weekly weigh-ins, from 210 lb six weeks ago to 200 lb last
 * week. Values are read both from on-screen text and from each chart's DoseChartDrawer. The drawer
 * is found by walking the layout tree from the root and picking out modifiers whose onDraw is a
 * drawer. Its private primarySeries and touchPosition fields are then read by reflection. The
 * Charts tab is opened before every test.
 */
package screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import app.dashboard.SeededRepository
import app.dose.DoseChartDrawer
import app.dose.Series
import com.valtafen.glpjourney.MainActivity
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.Profile
import com.valtafen.glpjourney.data.WeightLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChartsScreenTest {
    private val day = 86_400_000L
    private val now = System.currentTimeMillis()

    // Weekly weigh-ins from six weeks ago: 210, 208 ... 200 lb.
    private val data = AppData(
        profile = Profile(name = "Sam", startWeightLb = 210.0, goalWeightLb = 180.0, onboarded = true),
        weights = (0..5).map { WeightLog(at = now - (42 - 7 * it) * day, lb = 210.0 - 2 * it) },
    )
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SeededRepository(data)).around(compose)

    @Before
    fun openCharts() {
        compose.onNodeWithText("Charts").performClick()
    }

    @Test
    fun statCardsShowValuesComputedFromTheStoredWeights() {
        // The default range is 30 days: 206 lb four weeks ago down to 200 lb over three weeks.
        compose.onNodeWithText("-6.0 lb").assertExists()
        // −6 lb over the three weeks between the first and last point is −2.00 lb a week.
        compose.onNodeWithText("-2.00 lb").assertExists()
        compose.onNodeWithText("200.0").assertExists()
    }

    @Test
    fun rangeTabsChangeTheWeightChartsPoints() {
        // Within 30 days are the weigh-ins 28, 21, 14 and 7 days ago.
        assertEquals(4, series("Weight").points.size)
        compose.onNodeWithText("90d").performClick()
        compose.waitForIdle()
        assertEquals(6, series("Weight").points.size)
        // 210 − 200 across all six weigh-ins.
        compose.onNodeWithText("-10.0 lb").assertExists()
    }

    @Test
    fun lossRateChartHasPointsForWeighInsTwoWeeksAfterTheFirst() {
        compose.onNodeWithText("All").performClick()
        compose.waitForIdle()
        // Weigh-ins 28, 21, 14 and 7 days ago are at least two weeks after the first (42 days ago).
        assertEquals(listOf(now - 28 * day, now - 21 * day, now - 14 * day, now - 7 * day), series("Loss rate").points.map { it.at })
    }

    @Test
    fun touchingTheWeightChartMarksAPoint() {
        // The weight chart stands above the BMI card's title.
        val next = compose.onNodeWithText("BMI").performScrollTo().fetchSemanticsNode().boundsInRoot
        // 150 px right of the BMI title's left edge and 100 px above its top, which lands inside
        // the weight chart.
        compose.onRoot().performTouchInput { down(Offset(next.left + 150f, next.top - 100f)) }
        compose.waitForIdle()
        // touchPosition is private and held as a MutableState<Float?>; non-null means a point is
        // marked.
        val touch = DoseChartDrawer::class.java.getDeclaredField("touchPosition").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        assertNotNull((touch.get(drawer("Weight")) as MutableState<Float?>).value)
    }

    /** The primary series of the chart named [name], read from the drawer the chart's canvas holds. */
    private fun series(name: String): Series = primary(drawer(name))

    private fun primary(d: DoseChartDrawer) =
        DoseChartDrawer::class.java.getDeclaredField("primarySeries").apply { isAccessible = true }.get(d) as Series

    private fun drawer(name: String): DoseChartDrawer {
        val drawers = mutableListOf<DoseChartDrawer>()
        fun walk(node: LayoutInfo) {
            for (info in node.getModifierInfo()) {
                // Modifiers without a getOnDraw method throw inside runCatching and are skipped as
                // null.
                val onDraw = runCatching { info.modifier.javaClass.getMethod("getOnDraw").apply { isAccessible = true }.invoke(info.modifier) }.getOrNull()
                if (onDraw is DoseChartDrawer) drawers += onDraw
            }
            @Suppress("UNCHECKED_CAST")
            (node.javaClass.getMethod("getChildren\$ui_release").invoke(node) as List<LayoutInfo>).forEach(::walk)
        }
        walk(compose.onRoot().fetchSemanticsNode().layoutInfo)
        // single fails if no chart, or more than one, has a primary series with that name.
        return drawers.single { primary(it).name == name }
    }
}
