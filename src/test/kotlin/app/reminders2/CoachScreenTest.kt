/*
 * Runs the Coach tab in MainActivity, seeded with an onboarded profile and a two-message chat.
 * openCoachWithKey sets the anthropic.baseUrl property to MessagesApiStandIn and sets an API key
 * before opening the tab. The tests cover four things: a question and its reply both land in the
 * chat, the no-key card leads to settings, the journey summary follows new weigh-ins, and Clear
 * chat empties the stored chat. stopApi closes the API and clears the property after each test.
 */
package app.reminders2

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.dashboard.SeededRepository
import com.valtafen.glpjourney.MainActivity
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.ChatMessage
import com.valtafen.glpjourney.data.Profile
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.WeightLog
import host.MessagesApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoachScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()
    /**
     * The seeded chat is not empty, so tests that count messages clear it first with
     * Repository.update.
     */
    private val seeded = AppData(
        profile = Profile(name = "Sam", onboarded = true),
        chat = listOf(ChatMessage("user", "Hello"), ChatMessage("assistant", "Hi Sam")),
    )

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SeededRepository(seeded)).around(compose)

    private val api = MessagesApiStandIn()

    @After
    fun stopApi() {
        api.close()
        System.clearProperty("anthropic.baseUrl")
    }

    private fun openCoachWithKey() {
        // The property is set before the tab opens, so any request the screen sends goes to the
        // local API.
        System.setProperty("anthropic.baseUrl", api.baseUrl)
        Repository.apiKey = "sk-test"
        // onFirst is used because "Coach" can match more than one node.
        compose.onAllNodesWithText("Coach").onFirst().performClick()
        compose.waitForIdle()
    }

    /** The input and Send are on the screen (Robolectric's default one). */
    private fun assertInputShown() {
        compose.onNode(hasSetTextAction()).assertIsDisplayed()
        compose.onNodeWithContentDescription("Send").assertIsDisplayed()
    }

    @Test
    fun questionGetsTheReplyShownInTheChat() {
        // The chat is emptied first, so one question and one reply make exactly two stored
        // messages.
        Repository.update { it.copy(chat = emptyList()) }
        openCoachWithKey()
        compose.onNodeWithText("Your journey").assertIsDisplayed()
        assertInputShown()
        compose.onNode(hasSetTextAction()).performTextInput("How am I doing?")
        compose.onNodeWithContentDescription("Send").performClick()
        // Waits up to 10 s for the reply to be stored, not only drawn.
        compose.waitUntil(10_000) { Repository.current.chat.size == 2 }
        compose.waitForIdle()

        assertEquals(listOf("user", "assistant"), Repository.current.chat.map { it.role })
        // The stand-in echoes a plain question, so it shows twice: asked and answered.
        compose.onAllNodesWithText("How am I doing?").assertCountEquals(2)
        // No "Working on it…" text means the pending indicator is gone once the reply arrives.
        compose.onAllNodesWithText("Working on it…", substring = true).assertCountEquals(0)
    }

    @Test
    fun withoutAKeyTheCardLeadsToSettings() {
        compose.onAllNodesWithText("Coach").onFirst().performClick()
        // This test sets no API key, so the card asks for one instead of chatting.
        compose.onNodeWithText("Add your Anthropic API key", substring = true).assertExists()
        assertInputShown()
        compose.onNodeWithText("Open settings").performClick()
        compose.onNodeWithText("AI helper (Claude)").assertExists()
    }

    @Test
    fun summaryFollowsTheData() {
        // Start 210 and goal 170 give the numbers checked below. A weigh-in of 198.5 is down 210 −
        // 198.5 = 11.5 lb and still 198.5 − 170 = 28.5 lb from the goal.
        Repository.update { it.copy(chat = emptyList(), profile = it.profile.copy(startWeightLb = 210.0, goalWeightLb = 170.0)) }
        compose.onAllNodesWithText("Coach").onFirst().performClick()
        // The empty summary is awaited first, so the weigh-in below arrives while the screen is
        // shown and must recompose it.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("No weigh-ins yet", substring = true).fetchSemanticsNodes().isNotEmpty() }
        Repository.addWeight(WeightLog(at = System.currentTimeMillis(), lb = 198.5))
        compose.waitUntil(5_000) {
            compose.onAllNodesWithText("198.5 lb now, down 11.5 lb since you started.").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("28.5 lb to your goal of 170.0 lb.").assertExists()
    }

    @Test
    fun clearChatEmptiesIt() {
        openCoachWithKey()
        // "Hi Sam" comes from the seeded chat and confirms there is something to clear.
        compose.onNodeWithText("Hi Sam").assertExists()
        compose.onNodeWithContentDescription("Clear chat").performClick()
        compose.waitForIdle()

        // Clearing empties the stored chat, not just the list on screen.
        assertEquals(emptyList<ChatMessage>(), Repository.current.chat)
        // The welcome follows the journey summary in the chat list.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Try asking:"))
        compose.onNodeWithText("Try asking:").assertIsDisplayed()
    }
}
