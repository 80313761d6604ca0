/*
 * Runs the log screen of MainActivity under Robolectric, with a repository seeded with an
 * onboarded profile before launch. Each test opens the screen through the first node labelled Log.
 * It then types into fields found by label, presses save or delete buttons and checks both the
 * history rows on screen and the lists in Repository.current. Where nothing is typed, the tests
 * rely on the values each tab starts with.
 */
package screens

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import app.dashboard.SeededRepository
import com.valtafen.glpjourney.MainActivity
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.Profile
import com.valtafen.glpjourney.data.Repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The seeding rule is outermost, so its setup finishes before the compose rule launches
     * MainActivity, and its teardown runs after the activity is gone.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SeededRepository(AppData(profile = Profile(name = "Sam", onboarded = true))))
        .around(compose)

    @Before
    fun openLog() {
        compose.onAllNodesWithText("Log").onFirst().performClick()
    }

    /**
     * Requiring both the label text and a set-text action picks the editable field rather than
     * plain text with the same words; onNode fails if more than one node matches.
     */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())

    /**
     * Scrolls the tab into view before clicking, since the row may not show every title at once;
     * onFirst takes the first node carrying that title.
     */
    private fun tab(title: String) = compose.onAllNodesWithText(title).onFirst().performScrollTo().performClick()

    @Test
    fun eachEntryTypeSavedAppearsInItsHistoryTab() {
        field("Weight").performTextInput("181.4")
        compose.onNodeWithText("Save weigh-in").performScrollTo().performClick()
        compose.onNodeWithText("181.4 lb").assertExists()

        tab("Dose")
        compose.onNodeWithText("Save dose").performScrollTo().performClick()
        compose.onNodeWithText("Dose history").assertExists()
        // No dose was typed, so 2.5 mg is the value the dose tab starts with; single() also fails
        // unless exactly one dose was saved.
        assertEquals(2.5, Repository.current.doses.single().doseMg, 0.0)

        tab("Food")
        field("Name").performTextInput("Oatmeal")
        field("Calories").performTextInput("320")
        field("Protein").performTextInput("12")
        compose.onNodeWithText("Save food").performScrollTo().performClick()
        compose.onNodeWithText("Oatmeal · 320 kcal").assertExists()

        tab("Exercise")
        field("Minutes").performTextInput("45")
        field("Calories (opt.)").performTextInput("200")
        compose.onNodeWithText("Save exercise").performScrollTo().performClick()
        compose.onNodeWithText("Walking · 45 min").assertExists()

        tab("Mood")
        field("Note (optional)").performTextInput("Good day")
        // onNodeWithText matches the whole text, so this plain Save button does not clash with the
        // other save buttons.
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.onNodeWithText("7/10").assertExists()
        assertEquals("Good day", Repository.current.moods.single().note)
    }

    @Test
    fun deleteRemovesOneEntry() {
        field("Weight").performTextInput("181")
        compose.onNodeWithText("Save weigh-in").performScrollTo().performClick()
        // The count of two Delete buttons below shows that this second save added a row.
        field("Weight").performTextInput("0")
        compose.onNodeWithText("Save weigh-in").performScrollTo().performClick()
        compose.onAllNodesWithContentDescription("Delete").assertCountEquals(2)
        compose.onAllNodesWithContentDescription("Delete").onFirst().performScrollTo().performClick()
        compose.onAllNodesWithContentDescription("Delete").assertCountEquals(1)
        assertEquals(1, Repository.current.weights.size)
    }

    @Test
    fun emptyWeightSavesNothing() {
        // With no weight typed, the button must be disabled; the click still runs to show that it
        // stores nothing.
        compose.onNodeWithText("Save weigh-in").performScrollTo().assertIsNotEnabled().performClick()
        assertTrue(Repository.current.weights.isEmpty())
        compose.onAllNodesWithText("Recent weigh-ins").assertCountEquals(0)
    }
}
