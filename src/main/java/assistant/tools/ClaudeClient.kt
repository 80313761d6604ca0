package assistant.tools

import android.content.Context
import com.anthropic.client.okhttp.AnthropicOkHttpClient
import com.anthropic.models.messages.ContentBlockParam
import com.anthropic.models.messages.MessageCreateParams
import com.anthropic.models.messages.StopReason
import com.anthropic.models.messages.ToolResultBlockParam
import com.valtafen.glpjourney.data.Repository

/**
 * Talks to Claude through the Messages API. The chat so far, the app's state and the tools go
 * with each question; every tool call the model makes is run by [AssistantTools] and answered
 * until the model ends its turn. Blocking: call it off the main thread. Throws on any failure.
 */
object ClaudeClient {

    class Reply(
        @JvmField val text: String,
        /** What the tools changed, one chat line each. */
        @JvmField val actions: List<String>,
    )

    private const val MAX_ROUNDS = 8
    private const val HISTORY = 20

    private const val PERSONA = "You are the coach inside GLP Journey, an app that tracks the user's GLP-1 " +
        "medication journey: plan, doses, weight, food, exercise, mood and reminders. Be brief, warm and " +
        "practical. You are not a doctor and give no medical advice beyond the user's own plan; for medical " +
        "decisions point them to their prescriber. Use the tools to log, schedule and look things up " +
        "rather than only telling the user to do it. The user's current data:\n"

    @JvmStatic
    fun ask(ctx: Context, prompt: String): Reply {
        val key = Repository.apiKey
        if (key.isBlank()) throw IllegalStateException("Add your Anthropic API key in Settings to talk to the coach.")
        // fromEnv reads the base URL setting (anthropic.baseUrl / ANTHROPIC_BASE_URL); the key is the app's own.
        val client = AnthropicOkHttpClient.builder().fromEnv().apiKey(key).build()
        try {
            val builder = MessageCreateParams.builder()
                .model(Repository.current.settings.claudeModel)
                .maxTokens(2048)
                .system(PERSONA + AssistantTools.describeState(ctx))
            AssistantTools.tools.forEach { builder.addTool(it) }
            // The chat starts with a user turn; the prompt may already be its last message.
            Repository.current.chat.filter { it.role == "user" || it.role == "assistant" }
                .takeLast(HISTORY).dropWhile { it.role != "user" }
                .let { if (it.lastOrNull()?.let { m -> m.role == "user" && m.text == prompt } == true) it.dropLast(1) else it }
                .forEach { if (it.role == "user") builder.addUserMessage(it.text) else builder.addAssistantMessage(it.text) }
            var params = builder.addUserMessage(prompt).build()

            val texts = mutableListOf<String>()
            val actions = mutableListOf<String>()
            repeat(MAX_ROUNDS) {
                val message = client.messages().create(params)
                message.content().filter { it.isText() }.map { it.asText().text() }.filterTo(texts) { it.isNotBlank() }
                val uses = message.content().filter { it.isToolUse() }.map { it.asToolUse() }
                if (message.stopReason().orElse(null) != StopReason.TOOL_USE || uses.isEmpty())
                    return Reply(texts.joinToString("\n\n"), actions)
                val results = uses.map { use ->
                    val result = try {
                        AssistantTools.run(ctx, use.name(), use._input().asObject().orElse(emptyMap()))
                    } catch (e: Exception) {
                        ToolResult(false, "Error: ${e.message ?: e.javaClass.simpleName}")
                    }
                    if (result.ok) result.display?.let(actions::add)
                    ContentBlockParam.ofToolResult(ToolResultBlockParam.builder()
                        .toolUseId(use.id()).content(result.content).isError(!result.ok).build())
                }
                params = params.toBuilder().addMessage(message).addUserMessageOfContentBlockParams(results).build()
            }
            throw IllegalStateException("The coach needed too many steps; try a simpler request.")
        } finally {
            client.close()
        }
    }
}
