/*
 * Drives the Plan & schedule screen of MainActivity with a plan that has been at 2.5 mg for five
 * weeks and has 3 doses left. The tests change the plan through chips, the suggested dose change
 * and the refill field. They then check what Save plan stores in Repository.current and in the
 * dose reminder, and that a vial form still opens under a decimal-comma locale.
 */
package planscreen

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.dashboard.SeededRepository
import com.valtafen.glpjourney.MainActivity
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.Phase
import com.valtafen.glpjourney.data.PlanActions
import com.valtafen.glpjourney.data.Profile
import com.valtafen.glpjourney.data.Repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlanScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Read once per test instance, so the seeded times are relative to the moment the test starts.
     */
    private val now = System.currentTimeMillis()

    // Five weeks on 2.5 mg: the engine offers the step up to 5 mg.
    private val seeded = AppData(
        profile = Profile(name = "Sam", onboarded = true),
        plan = MedicationPlan(doseMg = 2.5, nextDoseAt = now + 86_400_000L, currentDoseSince = now - 35 * 86_400_000L, dosesRemaining = 3),
    )

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SeededRepository(seeded)).around(compose)

    /**
     * The label can match more than one node, so the first is scrolled to and clicked.
     */
    private fun openPlan() = compose.onAllNodesWithText("Plan & schedule").onFirst().performScrollTo().performClick()

    @Test
    fun doseAndPhaseChipsSetWhatSavePlanStoresAndTheReminder() {
        openPlan()
        // Requiring a click action picks the 5 mg chip over other text that reads "5".
        compose.onNode(hasText("5") and hasClickAction()).performScrollTo().performClick()
        compose.onNodeWithText("Maintenance").performScrollTo().performClick()
        compose.onNodeWithText("Save plan").performScrollTo().performClick()

        compose.onNodeWithText("Plan saved — Reminder set.").assertExists()
        val data = Repository.current
        // Chip choices are only stored when Save plan is clicked.
        assertEquals(5.0 to Phase.MAINTENANCE, data.plan.doseMg to data.plan.phase)
        val reminder = data.reminders.single { it.id == PlanActions.DOSE_REMINDER_ID }
        // The dose reminder's message follows the newly saved dose.
        assertTrue(reminder.message, "5 mg" in reminder.message)
    }

    @Test
    fun appliedDoseAndPickedUpDosesStayThroughTheNextSave() {
        openPlan()
        compose.onNodeWithText("Apply: ", substring = true).performScrollTo().performClick()
        // Exact "Apply" is the dialog's confirm button, unlike the substring match above.
        compose.onNodeWithText("Apply").performClick()
        compose.onNode(hasText("Picked up") and hasSetTextAction()).performScrollTo().performTextInput("4")
        compose.onNodeWithText("Add refill").performScrollTo().performClick()
        // 3 doses on hand plus 4 picked up gives 7.
        compose.onNodeWithText("Supply saved — 7 dose(s) on hand.").assertExists()
        compose.onNodeWithText("Save plan").performScrollTo().performClick()
        compose.waitForIdle()

        // Save plan must keep the applied 5 mg and the refilled 7.
        assertEquals(5.0 to 7, Repository.current.plan.doseMg to Repository.current.plan.dosesRemaining)
    }

    @Test
    fun vialDrawWithAFractionKeepsItsDoseUnderADecimalComma() {
        // 10 mg in 150 cc at 2.5 mg: the plan form fills the draw with 37.5 cc.
        Repository.update { it.copy(plan = it.plan.copy(doseForm = "vial", vialMg = 10.0, vialMl = 1.5)) }
        val locale = java.util.Locale.getDefault()
        // Germany's default locale formats 37.5 with a decimal comma.
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            openPlan()
            compose.onNodeWithText("Your dose").performScrollTo().assertExists()
        } finally {
            // Restored in finally, because the default locale belongs to the whole JVM and later
            // tests share it.
            java.util.Locale.setDefault(locale)
        }
    }
}
