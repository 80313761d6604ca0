/*
 * Runs MainActivity from a fresh install through the first-run setup wizard and its vial
 * calculator. SeededRepository(null) deletes the data file, so the app opens at step 1 of the
 * wizard. The first test walks the four steps with Next and Back, finishes, and checks the stored
 * profile, first weight, plan and dose reminder. It then answers the calendar permission request
 * that is still pending after home is shown, and checks the weekly calendar event and the
 * notification request that follows. The second test fills the calculator's three fields on step 2
 * and checks its worked numbers and its messages for impossible draws.
 */
package app.reminders2

import android.Manifest
import android.content.ContentValues
import android.provider.CalendarContract
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.dashboard.SeededRepository
import com.valtafen.glpjourney.MainActivity
import com.valtafen.glpjourney.data.PlanActions
import com.valtafen.glpjourney.data.Repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import host.CalendarProviderStandIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetupWizardTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Passing null writes no data file, so the app starts as a fresh install.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SeededRepository(null)).around(compose)

    /**
     * Matches by label and text-input action without scrolling; callers scroll where the field may
     * be off screen.
     */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())

    @Test
    fun firstRunThroughTheFourStepsStoresPlanWeightAndReminderThenShowsHome() {
        compose.onNodeWithText("Step 1 of 4", substring = true).assertExists()
        // No weight yet: Next stays off.
        compose.onNodeWithText("Next").assertIsNotEnabled()
        field("First name").performTextInput("Sam")
        field("Current weight").performTextInput("212.5")
        field("Goal weight").performTextInput("170")
        // With name, current weight and goal filled in, Next turns on.
        compose.onNodeWithText("Next").assertIsEnabled().performClick()

        compose.onNodeWithText("Step 2 of 4", substring = true).assertExists()
        // Back returns to step 1; the two Next clicks then pass through step 2 to step 3.
        compose.onNodeWithText("Back").performClick()
        compose.onNodeWithText("Step 1 of 4", substring = true).assertExists()
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Step 3 of 4", substring = true).assertExists()
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Step 4 of 4", substring = true).assertExists()
        // The calendar provider, holding one owner-access calendar, is registered only at step 4,
        // before the wizard finishes.
        val calendars = Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        calendars.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        })
        compose.onNodeWithText("Start my journey").performClick()
        compose.waitForIdle()

        val data = Repository.current
        assertTrue(data.profile.onboarded)
        assertEquals("Sam", data.profile.name)
        assertEquals(170.0, data.profile.goalWeightLb!!, 0.0)
        // One weight entry is stored, taken from the current weight typed at step 1.
        assertEquals(212.5, data.weights.single().lb, 0.0)
        // 2.5 mg every 7 days are the first ladder step and usual frequency of the first catalog
        // entry, tirzepatide.
        assertEquals(2.5, data.plan.doseMg, 0.0)
        assertEquals(7, data.plan.frequencyDays)
        // The dose reminder is found by PlanActions.DOSE_REMINDER_ID and fires at the plan's next
        // dose time.
        val reminder = data.reminders.single { it.id == PlanActions.DOSE_REMINDER_ID }
        assertEquals(data.plan.nextDoseAt, reminder.at)
        assertNotNull(data.plan.nextDoseAt)
        // The app moves on to home, and the answer to the calendar prompt still arrives: the dose event goes into the
        // calendar, then notifications are asked for.
        compose.onNodeWithText("Home").assertExists()
        val asked = shadowOf(compose.activity).lastRequestedPermission
        // The request must include READ_CALENDAR; granting it and delivering the result lets the
        // wizard's pending calendar step finish after the screen has moved on.
        assertTrue(Manifest.permission.READ_CALENDAR in asked.requestedPermissions)
        shadowOf(compose.activity.application).grantPermissions(*asked.requestedPermissions)
        compose.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        compose.waitForIdle()
        calendars.query(CalendarContract.Events.CONTENT_URI, arrayOf("_id", "rrule"), null, null, null)!!.use { c ->
            assertTrue(c.moveToFirst())
            // The first event's id is the one stored on the plan, and its rule repeats weekly to
            // match the 7-day frequency.
            assertEquals(Repository.current.plan.calendarEventId to "FREQ=WEEKLY", c.getLong(0) to c.getString(1))
        }
        // Once the calendar answer is handled, the latest request asks for POST_NOTIFICATIONS
        // alone.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun vialCalculatorWorksOutTheDoseAndNamesBadDraws() {
        // A current weight alone is enough to turn on Next.
        field("Current weight").performTextInput("200")
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Vial + syringe").performScrollTo().performClick()
        field("Vial strength").performScrollTo().performTextInput("10")
        field("Bac water added").performScrollTo().performTextInput("100")
        // With two of the three fields filled, the calculator asks for all three.
        compose.onNodeWithText("Fill in all three", substring = true).assertExists()
        field("Drawn per dose").performScrollTo().performTextInput("25")
        // 25 cc drawn at 10 mg ÷ 100 cc = 0.1 mg per cc gives 25 × 0.1 = 2.5 mg, and 100 cc ÷ 25
        // cc gives 4 doses per vial.
        compose.onNodeWithText("2.5 mg").assertExists()
        compose.onNodeWithText("10 mg ÷ 100 cc = 0.1 mg per cc").assertExists()
        compose.onNodeWithText("One vial = 4 doses at this amount").assertExists()
        // A dose chip fills in the draw for that dose.
        compose.onNodeWithText("5").performScrollTo().performClick()
        compose.onNodeWithText("5 mg").assertExists()

        field("Drawn per dose").performTextClearance()
        field("Drawn per dose").performTextInput("150")
        // A 150-cc draw is more than the 100 cc of water in the vial.
        compose.onNodeWithText("You can't draw 150 cc from a vial that only has 100 cc in it.").assertExists()

        field("Bac water added").performTextClearance()
        field("Bac water added").performTextInput("300")
        // With 300 cc of water the vial holds enough, so the message switches to the 100-cc
        // syringe limit.
        compose.onNodeWithText("150 cc is more than a 100-cc syringe holds.").assertExists()
    }
}
