package app.reminders2

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
        System.setProperty("anthropic.baseUrl", api.baseUrl)
        Repository.apiKey = "sk-test"
        compose.onAllNodesWithText("Coach").onFirst().performClick()
        compose.waitForIdle()
    }

    private fun send(text: String) {
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithContentDescription("Send").performClick()
        compose.waitUntil(10_000) { Repository.current.chat.size == seeded.chat.size + 2 }
        compose.waitForIdle()
    }

    @Test
    fun questionGetsTheReplyShownInTheChat() {
        openCoachWithKey()
        send("How am I doing?")

        assertEquals(listOf("user", "assistant"), Repository.current.chat.drop(2).map { it.role })
        // The stand-in echoes a plain question, so it shows twice: asked and answered.
        compose.onAllNodesWithText("How am I doing?").assertCountEquals(2)
        compose.onAllNodesWithText("Working on it…", substring = true).assertCountEquals(0)
    }

    @Test
    fun toolCallRunsAndTheFinalReplyIsShown() {
        openCoachWithKey()
        send("log_weight {\"pounds\": 181.5}")

        assertEquals(listOf(181.5), Repository.current.weights.map { it.lb })
        compose.onNodeWithText("Done:", substring = true).assertExists()
    }

    @Test
    fun withoutAKeyTheCardLeadsToSettings() {
        compose.onAllNodesWithText("Coach").onFirst().performClick()
        compose.onNodeWithText("Add your Anthropic API key", substring = true).assertExists()
        compose.onNodeWithText("Open settings").performClick()
        compose.onNodeWithText("AI helper (Claude)").assertExists()
    }

    @Test
    fun summaryFollowsTheData() {
        Repository.update { it.copy(chat = emptyList()) }
        compose.onAllNodesWithText("Coach").onFirst().performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("No weigh-ins yet", substring = true).fetchSemanticsNodes().isNotEmpty() }
        Repository.addWeight(WeightLog(at = System.currentTimeMillis(), lb = 182.0))
        compose.waitUntil(5_000) { compose.onAllNodesWithText("182.0 lb now", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun clearChatEmptiesIt() {
        openCoachWithKey()
        compose.onNodeWithText("Hi Sam").assertExists()
        compose.onNodeWithContentDescription("Clear chat").performClick()
        compose.waitForIdle()

        assertEquals(emptyList<ChatMessage>(), Repository.current.chat)
        compose.onNodeWithText("Try asking:").assertExists()
    }
}
