/*
 * Drives MainActivity's home screen through the Compose test rule. SeededRepository is the outer
 * rule, so the seeded AppData is stored before the activity launches. The tests act on visible
 * text and check either what is displayed or what Repository.current holds afterwards. The seeded
 * weights give a 10 lb loss out of the 40 lb between start and goal.
 */
package home

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.dashboard.SeededRepository
import com.valtafen.glpjourney.MainActivity
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.Profile
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.WeightLog
import host.MessagesApiStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val day = 86_400_000L
    private val now = System.currentTimeMillis()
    /**
     * Two hours from now, so the seeded dose is still upcoming.
     */
    private val nextDose = now + 2 * 3_600_000L
    private val data = AppData(
        profile = Profile(name = "Sam", startWeightLb = 220.0, goalWeightLb = 180.0, onboarded = true),
        // Five weeks on 2.5 mg with no side effects: the engine offers the step up to 5 mg.
        plan = MedicationPlan(doseMg = 2.5, nextDoseAt = nextDose, currentDoseSince = now - 35 * day, dosesRemaining = 4),
        weights = listOf(WeightLog(at = now - 30 * day, lb = 220.0), WeightLog(at = now - day, lb = 210.0)),
    )
    /**
     * Wrapped by the rule chain rather than annotated, so it runs inside SeededRepository.
     */
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SeededRepository(data)).around(compose)

    @Test
    fun showsTheStoredWeightChangeAndGoalProgress() {
        compose.onNodeWithText("210.0").performScrollTo().assertIsDisplayed()
        // The label uses the Unicode minus sign, not a hyphen: 220.0 − 210.0 = 10.0.
        compose.onNodeWithText("\u221210.0 lb").performScrollTo().assertIsDisplayed()
        // 10 lb of the 40 lb from 220 to 180 is 25%, and 210 − 180 leaves 30.0 lb.
        compose.onNodeWithText("25% to goal of 180 lb \u00b7 30.0 lb to go").performScrollTo().assertIsDisplayed()
    }

    @Test
    fun loggingADoseFromTheDoseCardStoresItAndMovesTheNextDose() {
        compose.onNodeWithText("Log dose").performScrollTo().performClick()
        // The dose form is confirmed and closed, which the last assertion checks.
        compose.onNodeWithText("Save dose").performScrollTo().performClick()
        compose.waitForIdle()

        val stored = Repository.current
        assertEquals(listOf(2.5), stored.doses.map { it.doseMg })
        // Only requires the next dose to have moved more than 5 days past the seeded one.
        assertTrue(stored.plan.nextDoseAt!! > nextDose + 5 * day)
        compose.onNodeWithText("Save dose").assertDoesNotExist()
    }

    @Test
    fun confirmingTheDoseChangeSavesTheNewDose() {
        // The substring match finds the suggestion's button; the exact "Apply" below is the
        // dialog's confirm button.
        compose.onNodeWithText("Apply: ", substring = true).performScrollTo().performClick()
        compose.onNodeWithText("Apply dose change?").assertIsDisplayed()
        compose.onNodeWithText("Apply").performClick()
        compose.waitForIdle()

        // 2.5 mg becomes 5 mg, the step offered by the engine.
        assertEquals(5.0, Repository.current.plan.doseMg, 1e-9)
        compose.onNodeWithText("Apply dose change?").assertDoesNotExist()
    }

    @Test
    fun analyzeMyProgressShowsTheCoachsReply() {
        MessagesApiStandIn().use { api ->
            System.setProperty("anthropic.baseUrl", api.baseUrl)
            try {
                Repository.apiKey = "sk-test"
                compose.onNodeWithText("Analyze my progress").performScrollTo().performClick()
                // The stand-in echoes the question it was asked.
                compose.waitUntil(10_000) {
                    compose.onAllNodesWithText("Analyze my progress so far", substring = true).fetchSemanticsNodes().isNotEmpty()
                }
            } finally {
                System.clearProperty("anthropic.baseUrl")
            }
        }
        // Checked after use has closed the server, so it depends only on state already on screen.
        compose.onNodeWithText("Refresh analysis").assertExists()
    }
}
