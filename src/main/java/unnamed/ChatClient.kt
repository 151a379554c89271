package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Start binding 72: the client of an OpenAI-compatible chat API (POST {base}/chat/completions). */
class ChatClient {

    /** Sends [messages] (and the [tools] the model may call) to [model] at [baseUrl]. */
    suspend fun complete(
        baseUrl: String, apiKey: String?, model: String, messages: List<ChatMessage>, tools: List<ChatToolSpec>,
    ): ChatEvent = withContext(Dispatchers.IO) {
        val body = JSONObject().put("model", model).put("messages", JSONArray().apply {
            messages.forEach { put(toJson(it)) }
        })
        if (tools.isNotEmpty()) {
            body.put("tools", JSONArray().apply {
                tools.forEach { tool ->
                    put(JSONObject().put("type", "function").put("function", JSONObject()
                        .put("name", tool.name).put("description", tool.description)
                        .put("parameters", JSONObject(tool.inputSchemaJson))))
                }
            })
        }
        val connection = URL(baseUrl.trimEnd('/') + "/chat/completions").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            if (!apiKey.isNullOrBlank()) connection.setRequestProperty("Authorization", "Bearer $apiKey")
            connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            if (code !in 200..299) {
                val error = connection.errorStream?.use { String(it.readBytes(), Charsets.UTF_8) } ?: ""
                return@withContext buildError(code, error)
            }
            parseResponse(connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) })
        } finally {
            connection.disconnect()
        }
    }

    /**
     * The models [baseUrl] serves (GET {base}/models, the OpenAI-compatible list): each entry's id
     * and owned_by. An HTTP error answer throws with the API's message.
     */
    suspend fun listModels(baseUrl: String, apiKey: String?): List<ModelInfo> = withContext(Dispatchers.IO) {
        val connection = URL(baseUrl.trimEnd('/') + "/models").openConnection() as HttpURLConnection
        try {
            if (!apiKey.isNullOrBlank()) connection.setRequestProperty("Authorization", "Bearer $apiKey")
            val code = connection.responseCode
            if (code !in 200..299) {
                val error = connection.errorStream?.use { String(it.readBytes(), Charsets.UTF_8) } ?: ""
                throw IOException(buildError(code, error).error)
            }
            parseModels(connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) })
        } finally {
            connection.disconnect()
        }
    }

    private fun toJson(message: ChatMessage): JSONObject {
        val json = JSONObject().put("role", message.role).put("content", message.content)
        // A message with images sends its text and each image (as a data URL) as content parts.
        if (message.images.isNotEmpty()) {
            json.put("content", JSONArray().apply {
                if (message.content.isNotEmpty()) put(JSONObject().put("type", "text").put("text", message.content))
                for (image in message.images) {
                    image as EncodedImage
                    put(JSONObject().put("type", "image_url")
                        .put("image_url", JSONObject().put("url", "data:${image.mimeType};base64,${image.base64}")))
                }
            })
        }
        if (message.toolCalls.isNotEmpty()) {
            json.put("tool_calls", JSONArray().apply {
                for (call in message.toolCalls) {
                    call as ChatToolCall
                    put(JSONObject().put("id", call.id).put("type", "function")
                        .put("function", JSONObject().put("name", call.name).put("arguments", call.argumentsJson)))
                }
            })
        }
        if (message.toolCallId != null) json.put("tool_call_id", message.toolCallId)
        return json
    }

    companion object {
        /** Reads a non-streamed chat completion: the first choice's text and tool calls. */
        @JvmStatic
        fun parseResponse(text: String): ChatEvent {
            val message = JSONObject(text).getJSONArray("choices").getJSONObject(0).getJSONObject("message")
            val calls = ArrayList<ChatToolCall>()
            val array = message.optJSONArray("tool_calls")
            if (array != null) {
                for (i in 0 until array.length()) {
                    val call = array.getJSONObject(i)
                    val function = call.getJSONObject("function")
                    calls.add(ChatToolCall(call.getString("id"), function.getString("name"), function.optString("arguments", "{}")))
                }
            }
            val content = if (message.isNull("content")) "" else message.optString("content")
            return ChatEvent(content, calls, null)
        }

        /** Reads a model list answer: {"data":[{"id":…,"owned_by":…},…]}; owned_by may be absent. */
        @JvmStatic
        fun parseModels(text: String): List<ModelInfo> {
            val data = JSONObject(text).getJSONArray("data")
            return (0 until data.length()).map { i ->
                val entry = data.getJSONObject(i)
                ModelInfo(entry.getString("id"), if (entry.isNull("owned_by")) null else entry.optString("owned_by"))
            }
        }

        /** An error answer from the HTTP status and the body the API sent with it. */
        @JvmStatic
        fun buildError(code: Int, body: String): ChatEvent {
            val detail = runCatching { JSONObject(body).getJSONObject("error").getString("message") }.getOrNull() ?: body
            return ChatEvent("", emptyList(), "HTTP $code: $detail")
        }
    }
}
