package unnamed

/**
 * One attachment of a mail: its file name, MIME type and content. An opened message lists its own
 * ([MailMessage.attachments], a tap saves one to a picked document); a draft's picked files are loaded
 * into these when it is sent ([OutgoingMail.attachments]).
 */
class MailAttachmentInfo(
    @JvmField val filename: String,
    @JvmField val mimeType: String,
    @JvmField val data: ByteArray,
) {
    val size: Long get() = data.size.toLong()
}

/** The draft editor's picked-file callback (ActionLambda kind 1): a document of [uri] becomes one of the draft's attachments. */
fun interface SessionHandler {
    fun addAttachment(uri: String, name: String, contentType: String, size: Long)
}
