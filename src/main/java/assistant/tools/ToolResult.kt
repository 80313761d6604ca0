package assistant.tools

/**
 * The outcome of one tool call. [content] goes back to the model as the tool_result (an error
 * when [ok] is false); [display] is the line the chat shows the user for a change made.
 */
data class ToolResult(
    val ok: Boolean,
    val content: String,
    val display: String? = null,
)
