package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Start binding 72: the client of an OpenAI-compatible chat API (POST {base}/chat/completions). The
 * answer is asked for streamed and read by the first commit's response callback (the chat kind of
 * [ReplaceWithLocationBridge]): server-sent events, or a whole JSON answer where the API sends one.
 */
class ChatClient {
    // A streamed answer may pause as long as the model thinks: no read timeout, as before.
    private val http: OkHttpClient by lazy { OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build() }

    /**
     * Sends [messages] (and the [tools] the model may call) to [model] at [baseUrl]; the streamed
     * pieces are joined into one answer (its text, its tool calls). A failed request or stream, or an
     * error the stream reports, gives an answer with that error.
     */
    suspend fun complete(
        baseUrl: String, apiKey: String?, model: String, messages: List<ChatMessage>, tools: List<ChatToolSpec>,
    ): ChatEvent {
        val body = JSONObject().put("model", model).put("stream", true).put("messages", JSONArray().apply {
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
        val text = StringBuilder()
        val calls = ArrayList<ChatToolCall>()
        var error: String? = null
        try {
            stream(baseUrl.trimEnd('/') + "/chat/completions", apiKey, body, AiProvider.OPENAI).collect { event ->
                if (event.error != null) error = event.error
                text.append(event.content)
                calls.addAll(event.toolCalls)
            }
        } catch (e: IOException) {
            return ChatEvent("", emptyList(), e.message)
        }
        return ChatEvent(text.toString(), calls, error)
    }

    /**
     * The events of the chat request [body] POSTed to [url], read as [provider] answers; the flow
     * ends with the answer, or fails with the request's or the stream's failure. Cancelling the
     * collection cancels the call.
     */
    fun stream(url: String, apiKey: String?, body: JSONObject, provider: AiProvider): Flow<ChatEvent> = callbackFlow {
        val request = okhttp3.Request.Builder().url(url)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        if (!apiKey.isNullOrBlank()) request.header("Authorization", "Bearer $apiKey")
        val call = HttpCall(http.newCall(request.build()))
        call.enqueue(ReplaceWithLocationBridge(object : StreamCallback {
            override fun emit(event: ChatEvent) {
                trySendBlocking(event)
            }

            override fun complete(failure: Throwable?) {
                close(failure)
            }
        }, null, provider, STREAM_KIND))
        awaitClose { call.cancel() }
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
                throw buildError(code, error)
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

        /**
         * A whole (non-streamed) answer as [provider] sends it: OLLAMA's and GEMINI's read as their
         * stream parser reads one piece, ANTHROPIC's content blocks (text and tool_use), else the
         * OpenAI-compatible completion.
         */
        @JvmStatic
        fun parseResponse(text: String, provider: AiProvider): ChatEvent = when (provider) {
            AiProvider.OLLAMA -> ResponseStreamParser(1).parseOllamaChunk(text).firstOrNull() as ChatEvent?
                ?: ChatEvent("", emptyList(), null)
            AiProvider.GEMINI -> ResponseStreamParser(0).parseGeminiChunk("data: " + text.trim()).firstOrNull() as ChatEvent?
                ?: ChatEvent("", emptyList(), null)
            AiProvider.ANTHROPIC -> {
                val blocks = JSONObject(text).optJSONArray("content") ?: JSONArray()
                val content = StringBuilder()
                val calls = ArrayList<ChatToolCall>()
                for (i in 0 until blocks.length()) {
                    val block = blocks.getJSONObject(i)
                    when (block.optString("type")) {
                        "text" -> content.append(block.optString("text"))
                        "tool_use" -> calls.add(ChatToolCall(block.optString("id"), block.optString("name"),
                            (block.optJSONObject("input") ?: JSONObject()).toString()))
                    }
                }
                ChatEvent(content.toString(), calls, null)
            }
            else -> parseResponse(text)
        }

        /** The failure an HTTP error answer makes: its status and the API's message (or the body as sent). */
        @JvmStatic
        fun buildError(code: Int, body: String): ChainedException2 {
            val detail = runCatching { JSONObject(body).getJSONObject("error").getString("message") }.getOrNull() ?: body
            return ChainedException2("HTTP $code: $detail", null)
        }

        /** The kind the chat's stream callback is made with (the first commit names no builder of it). */
        const val STREAM_KIND: Byte = 7
    }
}
