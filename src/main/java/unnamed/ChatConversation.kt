package unnamed

/** One AI-chat conversation (a chat_conversations row): the profile it belongs to, its title and times. */
data class ChatConversation(
    @JvmField val id: String,
    @JvmField val profileId: String,
    @JvmField val title: String,
    @JvmField val createdAt: Long,
    @JvmField val savedAt: Long,
    @JvmField val updatedAt: Long,
) {
    companion object {
        /** [conversation] with [title] in place of its own. */
        @JvmStatic
        fun withTitle(conversation: ChatConversation, title: String): ChatConversation = conversation.copy(title = title)
    }
}
