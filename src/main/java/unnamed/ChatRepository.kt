package unnamed

import kotlinx.coroutines.flow.update

/**
 * Start binding 71: runs a chat with a profile's model. A sent message goes to the API with the
 * conversation so far; tool calls that come back are run and their results sent on, until the
 * model answers in text. [history] keeps the whole conversation.
 */
class ChatRepository(@JvmField val chatClient: ChatClient) : OpenAiSessionManager {

    /**
     * The profiles whose chat reached the API, by profile id, as the session registry lists them:
     * CONNECTED after an answer, ERROR with the API's error.
     */
    @JvmField val stateFlow: ValueStateFlow<Map<String, UnifiedSession>> = MailScreensKt.wrapValue(emptyMap<String, UnifiedSession>())

    /** The models each profile's endpoint listed at its last refresh, by profile id. */
    @JvmField val models: ValueStateFlow<Map<String, List<ModelInfo>>> = MailScreensKt.wrapValue(emptyMap<String, List<ModelInfo>>())

    /** The models [profileId]'s endpoint listed at its last refresh; empty before one. */
    fun modelsFor(profileId: String): List<ModelInfo> = models.value[profileId] ?: emptyList()

    /** Asks [profile]'s endpoint for its models and keeps the list under the profile's id. */
    suspend fun refreshModels(profile: ConnectionProfile): List<ModelInfo> {
        val list = chatClient.listModels(profile.apiBase, profile.openaiApiKey)
        models.update { it + (profile.id to list) }
        return list
    }

    suspend fun send(
        profile: ConnectionProfile,
        model: String,
        history: MutableList<ChatMessage>,
        text: String,
        tools: List<ChatToolSpec>,
        runTool: suspend (ChatToolCall) -> String,
    ): ChatEvent = send(profile, model, history, text, emptyList(), tools, runTool)

    /** As [send], the user's message carrying [images]. */
    suspend fun send(
        profile: ConnectionProfile,
        model: String,
        history: MutableList<ChatMessage>,
        text: String,
        images: List<EncodedImage>,
        tools: List<ChatToolSpec>,
        runTool: suspend (ChatToolCall) -> String,
    ): ChatEvent {
        history.add(ChatMessage("user", text, images, null, null, null, 0x38))
        var rounds = 0
        while (true) {
            val event = chatClient.complete(profile.apiBase, profile.openaiApiKey, model, history, tools)
            val status = if (event.error != null) ConnectionStatus.ERROR else ConnectionStatus.CONNECTED
            stateFlow.update { it + (profile.id to UnifiedSession(profile.id, profile.id, profile.label, status, ConnectionType.OPENAI, null, null)) }
            if (event.error != null) return event
            if (event.toolCalls.isEmpty() || ++rounds > 10) {
                history.add(ChatMessage("assistant", event.content, null, null, null, null, 0x3c))
                return event
            }
            history.add(ChatMessage("assistant", event.content, null, event.toolCalls, null, null, 0x34))
            for (call in event.toolCalls) {
                history.add(ChatMessage("tool", runTool(call), null, null, call.id, call.name, 0x0c))
            }
        }
    }
}

/** A profile's OpenAI-compatible API base: its URL and /v1, which its path prefix goes before (the profile tools' openaiPathPrefix). */
private val ConnectionProfile.apiBase: String get() = buildUrl().let { if (it.endsWith("/v1")) it else "$it/v1" }
