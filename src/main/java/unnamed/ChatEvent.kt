package unnamed

/**
 * One answer of the chat API: the assistant's text, the tool calls it asks for, or an error; a
 * streamed answer comes as [TextChunk]s.
 */
open class ChatEvent(
    @JvmField val content: String,
    @JvmField val toolCalls: List<ChatToolCall>,
    @JvmField val error: String?,
)
