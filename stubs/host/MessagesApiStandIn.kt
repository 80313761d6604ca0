// Stands in for the Anthropic Messages API (POST /v1/messages, non-streaming): a small HTTP server on 127.0.0.1 that answers from what it is sent.
package host

import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * A user text of the form `tool_name {json}` naming one of the request's tools gets that
 * tool_use back; a turn that carries tool_result blocks gets a text reply reporting them; any
 * other text is echoed. A request without a key (x-api-key or a bearer Authorization) is refused. Point the
 * SDK at [baseUrl] with the system property anthropic.baseUrl (or ANTHROPIC_BASE_URL).
 */
class MessagesApiStandIn : AutoCloseable {

    /** Every request body received, in order. */
    val requests = mutableListOf<JsonObject>()

    private var ids = 0
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/v1/messages") { exchange ->
            val (status, reply) = if (exchange.requestMethod != "POST") 405 to error("not_found_error", "POST only")
            else if (exchange.requestHeaders.let { it.getFirst("x-api-key") ?: it.getFirst("authorization") }.isNullOrBlank())
                401 to error("authentication_error", "An API key is required")
            else 200 to answer(Json.parseToJsonElement(exchange.requestBody.reader().readText()).jsonObject)
            val bytes = reply.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    override fun close() = server.stop(0)

    @Synchronized
    private fun answer(request: JsonObject): JsonObject {
        requests += request
        val last = request["messages"]!!.jsonArray.last().jsonObject
        val blocks = when (val content = last["content"]!!) {
            is JsonArray -> content.map { it.jsonObject }
            else -> listOf(buildJsonObject { put("type", "text"); put("text", content.jsonPrimitive.content) })
        }
        val results = blocks.filter { it["type"]?.jsonPrimitive?.content == "tool_result" }
        if (results.isNotEmpty()) return message(request, "end_turn", textBlock(
            "Done: " + results.joinToString("; ") { text(it["content"]) }))

        val said = blocks.filter { it["type"]?.jsonPrimitive?.content == "text" }.joinToString("\n") { text(it["text"]) }
        val tools = request["tools"]?.jsonArray?.map { it.jsonObject["name"]?.jsonPrimitive?.content }.orEmpty()
        val call = Regex("""^\s*([a-z_]+)\s+(\{.*})\s*$""", RegexOption.DOT_MATCHES_ALL).find(said)
        if (call != null && call.groupValues[1] in tools) {
            val input = runCatching { Json.parseToJsonElement(call.groupValues[2]) }.getOrNull()
            if (input is JsonObject) return message(request, "tool_use", buildJsonObject {
                put("type", "tool_use"); put("id", "toolu_stand_in_${++ids}")
                put("name", call.groupValues[1]); put("input", input)
            })
        }
        return message(request, "end_turn", textBlock(said))
    }

    // A tool_result's content is a string or a list of text blocks.
    private fun text(e: JsonElement?): String = when (e) {
        null -> ""
        is JsonArray -> e.joinToString(" ") { text(it.jsonObject["text"]) }
        is JsonPrimitive -> e.content
        else -> e.toString()
    }

    private fun textBlock(text: String) = buildJsonObject {
        put("type", "text"); put("text", text); put("citations", null as String?)
    }

    private fun message(request: JsonObject, stopReason: String, block: JsonObject) = buildJsonObject {
        put("id", "msg_stand_in_${++ids}")
        put("type", "message")
        put("role", "assistant")
        put("model", request["model"] ?: JsonPrimitive("claude"))
        put("content", buildJsonArray { add(block) })
        put("stop_reason", stopReason)
        put("stop_sequence", null as String?)
        put("usage", buildJsonObject { put("input_tokens", 0); put("output_tokens", 0) })
    }

    private fun error(type: String, message: String) = buildJsonObject {
        put("type", "error")
        put("error", buildJsonObject { put("type", type); put("message", message) })
    }
}
