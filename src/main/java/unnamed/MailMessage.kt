package unnamed

/**
 * One message of a folder as the mail tab shows it; id is "<folder> <uid>". A folder list carries
 * the headers (body empty); an opened message carries its text body and its attachments too.
 */
data class MailMessage @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val uid: Long,
    @JvmField val folder: String,
    @JvmField val from: String,
    @JvmField val recipients: List<String>,
    @JvmField val subject: String,
    @JvmField val date: Long,
    @JvmField val seen: Boolean,
    @JvmField val body: String,
    @JvmField val attachments: List<MailAttachmentInfo> = emptyList(),
) {
    /** The sender as the forward action reads it. */
    @JvmField
    val sender: String = from
}

/** An opened message. */
typealias MessageDetails = MailMessage

/** A folder's role (MailFolder.type). */
typealias FolderType = MailboxRole
