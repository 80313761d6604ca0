package planscreen

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.dashboard.SeededRepository
import com.valtafen.glpjourney.MainActivity
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.MedicationPlan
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

    private val seeded = AppData(
        profile = Profile(name = "Sam", onboarded = true),
        plan = MedicationPlan(doseMg = 2.5, nextDoseAt = 1_900_000_000_000L, dosesRemaining = 3),
    )

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SeededRepository(seeded)).around(compose)

    @Test
    fun planEditSavedUpdatesPlanAndReminderAndShowsTheStatus() {
        compose.onAllNodesWithText("Plan & schedule").onFirst().performScrollTo().performClick()
        val dose = compose.onNode(hasText("Dose") and hasSetTextAction())
        dose.performScrollTo().performTextClearance()
        dose.performTextInput("5")
        compose.onNodeWithText("Save plan").performScrollTo().performClick()

        compose.onNodeWithText("Plan saved — Reminder set.").assertExists()
        val data = Repository.current
        assertEquals(5.0, data.plan.doseMg, 0.0)
        val reminder = data.reminders.single { it.id == PlanActions.DOSE_REMINDER_ID }
        assertTrue(reminder.message, "5 mg" in reminder.message)
    }

    @Test
    fun pickedUpDosesAddToTheSupply() {
        compose.onAllNodesWithText("Plan & schedule").onFirst().performScrollTo().performClick()
        compose.onNode(hasText("Picked up") and hasSetTextAction()).performScrollTo().performTextInput("4")
        compose.onNodeWithText("Add refill").performScrollTo().performClick()

        assertEquals(7, Repository.current.plan.dosesRemaining)
        compose.onNodeWithText("Supply saved — 7 dose(s) on hand.").assertExists()
    }
}
