package unnamed

/**
 * Start binding 71: runs a chat with a profile's model. A sent message goes to the API with the
 * conversation so far; tool calls that come back are run and their results sent on, until the
 * model answers in text. [history] keeps the whole conversation.
 */
class ChatRepository(@JvmField val chatClient: ChatClient) : OpenAiSessionManager {

    suspend fun send(
        profile: ConnectionProfile,
        model: String,
        history: MutableList<ChatMessage>,
        text: String,
        tools: List<ChatToolSpec>,
        runTool: suspend (ChatToolCall) -> String,
    ): ChatEvent {
        history.add(ChatMessage("user", text, null, null, null, null, 0x3c))
        var rounds = 0
        while (true) {
            val event = chatClient.complete(profile.buildUrl(), profile.openaiApiKey, model, history, tools)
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
