package unnamed

/**
 * The names the first commit's ContinuationJob (kind 1, a stored conversation loaded) gives the AI
 * chat's classes: its view model is the chat screen's [ChatContext], an image attachment the
 * [EncodedImage] the chat encodes, a shown message a [ChatUiMessage]; its store is the chat
 * history's [ItemLocalizer], whose conversations are kept under their profile's id.
 */
typealias ChatViewModel = ChatContext

typealias ImageAttachment = EncodedImage

/** A shown chat message, built as ContinuationJob builds it from a stored one. */
fun ChatMessage(id: String, role: String, text: String, pending: Boolean, model: String?, images: List<ImageAttachment>): ChatUiMessage =
    ChatUiMessage(id, role, text, pending, model, images)

suspend fun ItemLocalizer.findConversation(conversationId: String): ChatConversation? = findLocalizedItem(conversationId)

suspend fun ItemLocalizer.messages(conversationId: String): List<ChatMessage2> = findLocalizedItems(conversationId)

/** The profile a conversation belongs to: the chat's session key. */
val ChatConversation.sessionKey: String get() = profileId

val ChatMessage2.id: String get() = messageId

val ChatMessage2.text: String get() = content

val ChatMessage2.attachmentsJson: String? get() = attachments
