/*
 * Launches MainActivity under Robolectric after SeededRepository has written the data file. With
 * an onboarded profile, the app shows five tabs and starts at home, and each tab opens its own
 * screen. With no file at all, it shows the setup wizard and no tabs.
 */
package app.dashboard

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertCountEquals
import com.valtafen.glpjourney.MainActivity
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.Profile
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartNavigationTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SeededRepository(AppData(profile = Profile(name = "Sam", onboarded = true)))).around(compose)

    @Test
    fun onboardedProfileShowsTheFiveTabsAndEachTabOpensItsScreen() {
        // onFirst is used because a tab label can match more than one node.
        for (tab in listOf("Home", "Log", "Charts", "Photos", "Coach")) compose.onAllNodesWithText(tab).onFirst().assertIsDisplayed()
        // The start destination is home.
        compose.onNodeWithText("Progress analysis").assertExists()

        // Each tab click is checked by a text that only its destination shows.
        compose.onNodeWithText("Log").performClick()
        compose.onNodeWithText("Save weigh-in").assertExists()
        compose.onNodeWithText("Charts").performClick()
        compose.onNodeWithText("Weekly loss rate", substring = true).assertExists()
        compose.onNodeWithText("Photos").performClick()
        compose.onNodeWithText("Take photo", substring = true).assertExists()
        compose.onNodeWithText("Coach").performClick()
        compose.onNodeWithText("Anthropic API key", substring = true).assertExists()
        compose.onNodeWithText("Home").performClick()
        compose.onNodeWithText("Progress analysis").assertExists()
        // A count of zero proves the charts screen left the composition after returning home.
        compose.onAllNodesWithText("Weekly loss rate", substring = true).assertCountEquals(0)
    }
}

@RunWith(RobolectricTestRunner::class)
class FreshInstallTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SeededRepository(null)).around(compose)

    @Test
    fun freshInstallShowsTheSetupScreen() {
        // A fresh install has no file, so setup starts at its first step.
        compose.onNodeWithText("Step 1 of 4", substring = true).assertIsDisplayed()
        // No Coach node means the bottom tabs are not shown during setup.
        compose.onAllNodesWithText("Coach").assertCountEquals(0)
    }
}
