package assistant.tools

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.valtafen.glpjourney.data.ChatMessage
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.resetRepository
import host.MessagesApiStandIn
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClaudeClientTest {
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    private lateinit var api: MessagesApiStandIn

    @Before fun setUp() {
        resetRepository()
        Repository.init(ctx)
        Repository.apiKey = "sk-ant-test"
        api = MessagesApiStandIn()
        System.setProperty("anthropic.baseUrl", api.baseUrl)
    }

    @After fun tearDown() {
        System.clearProperty("anthropic.baseUrl")
        api.close()
    }

    private fun JsonObject.text(key: String) = this[key]!!.jsonPrimitive.content

    @Test fun questionGoesWithChatStateAndToolsAndIsAnswered() {
        Repository.update { it.copy(chat = listOf(ChatMessage("user", "Hi"), ChatMessage("assistant", "Hello!"),
            ChatMessage("user", "How am I doing?"))) }

        val reply = ClaudeClient.ask(ctx, "How am I doing?")

        assertEquals("How am I doing?", reply.text)
        val request = api.requests.single()
        assertEquals("claude-opus-5", request.text("model"))
        assertTrue(request.text("system").contains("Medication: "))
        assertEquals(AssistantTools.tools.size, request["tools"]!!.jsonArray.size)
        assertEquals(listOf("user" to "Hi", "assistant" to "Hello!", "user" to "How am I doing?"),
            request["messages"]!!.jsonArray.map { it.jsonObject.text("role") to it.jsonObject.text("content") })
    }

    @Test fun noKeyFailsBeforeAnyRequest() {
        Repository.apiKey = ""
        assertThrows(IllegalStateException::class.java) { ClaudeClient.ask(ctx, "Hello") }
        assertTrue(api.requests.isEmpty())
    }

    @Test fun toolCallRunsAndItsResultGoesBack() {
        val reply = ClaudeClient.ask(ctx, """log_weight {"pounds": 181.5}""")

        assertEquals(181.5, Repository.current.weights.single().lb, 0.0)
        assertEquals(listOf("⚖️ Logged 181.5 lb"), reply.actions)
        assertTrue(reply.text, reply.text.startsWith("Done: Logged."))
        val result = api.requests.last()["messages"]!!.jsonArray.last().jsonObject["content"]!!.jsonArray.single().jsonObject
        assertEquals("tool_result" to "false", result.text("type") to result.text("is_error"))
    }

    @Test fun failingToolIsReportedToTheModelAsAnError() {
        val reply = ClaudeClient.ask(ctx, """log_food {"calories": 300}""")

        assertTrue(Repository.current.foods.isEmpty())
        assertTrue(reply.actions.isEmpty())
        assertTrue(reply.text, reply.text.startsWith("Done: Error"))
        val result = api.requests.last()["messages"]!!.jsonArray.last().jsonObject["content"]!!.jsonArray.single().jsonObject
        assertEquals("true", result.text("is_error"))
    }
}
