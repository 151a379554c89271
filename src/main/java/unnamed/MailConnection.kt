package unnamed

import java.io.ByteArrayInputStream
import javax.mail.Flags
import javax.mail.Multipart
import javax.mail.Part
import javax.mail.Session
import javax.mail.internet.ContentType
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage

/** What the mail tab's view model works with: the sessions, and how many messages a folder list shows. */
class MailEnvironment(@JvmField val sessions: MailSessionManager, @JvmField val config: MailListConfig)

data class MailListConfig(@JvmField val pageSize: Int)

/**
 * One account's connected mail session as the mail tab uses it: list a folder, open, move and
 * expunge messages through the session's engine (message ids are "<folder> <uid>").
 */
class MailConnection(
    @JvmField val engine: MailEngine,
    @JvmField val sessionId: String,
    @JvmField val accountId: String,
    @JvmField val config: MailListConfig,
) {
    private fun imap(): ImapAccounts =
        engine as? ImapAccounts ?: throw MailOperationException("The ${engine.javaClass.simpleName} engine has no message access")

    /** The newest messages of a folder (at most a page), newest first. */
    suspend fun listMessages(folder: String): List<MailMessage> =
        imap().fetchHeaders(sessionId, folder, config.pageSize).reversed().map {
            MailMessage(it.id, it.uid, it.folder, it.from, split(it.to), it.subject, it.date, it.seen, "")
        }

    /** The page of a folder's messages older than UID [beforeUid] (at most a page), newest first. */
    suspend fun listOlderMessages(folder: String, beforeUid: Long): List<MailMessage> =
        imap().fetchHeadersBefore(sessionId, folder, beforeUid, config.pageSize).reversed().map {
            MailMessage(it.id, it.uid, it.folder, it.from, split(it.to), it.subject, it.date, it.seen, "")
        }

    /** One message with its text body and its attachments. */
    suspend fun fetchMessage(uid: Int, folder: String): MailMessage {
        val id = "$folder $uid"
        val mime = MimeMessage(null as Session?, ByteArrayInputStream(imap().fetchRaw(sessionId, id)))
        return MailMessage(
            id, uid.toLong(), folder,
            mime.from?.joinToString(", ") { (it as? InternetAddress)?.toUnicodeString() ?: it.toString() } ?: "",
            mime.allRecipients?.map { (it as? InternetAddress)?.toUnicodeString() ?: it.toString() } ?: emptyList(),
            mime.subject ?: "", (mime.sentDate ?: mime.receivedDate)?.time ?: 0L, true, textOf(mime), attachmentsOf(mime),
        )
    }

    /** Send [mail] through the account's SMTP server (a copy goes to its Sent folder). */
    suspend fun send(mail: OutgoingMail) = imap().send(sessionId, mail)

    /** Keep [mail] in the account's Drafts folder. */
    suspend fun saveDraft(mail: OutgoingMail) = imap().saveDraft(sessionId, mail)

    suspend fun moveMessage(messageId: String, folder: String) = imap().move(sessionId, messageId, folder)

    suspend fun expungeMessage(messageId: String) = imap().setFlag(sessionId, messageId, Flags.Flag.DELETED, true)

    private fun split(addresses: String): List<String> = addresses.split(", ").filter { it.isNotBlank() }

    private fun textOf(part: Part): String = when {
        part.isMimeType("text/plain") && !Part.ATTACHMENT.equals(part.disposition, true) -> part.content.toString()
        part.isMimeType("multipart/*") -> (part.content as Multipart).let { mp -> (0 until mp.count).joinToString("") { textOf(mp.getBodyPart(it)) } }
        else -> ""
    }

    /** The parts sent as attachments (or named as files), each with its name, base type and content. */
    private fun attachmentsOf(part: Part): List<MailAttachmentInfo> = when {
        part.isMimeType("multipart/*") -> (part.content as Multipart).let { mp -> (0 until mp.count).flatMap { attachmentsOf(mp.getBodyPart(it)) } }
        Part.ATTACHMENT.equals(part.disposition, true) || part.fileName != null -> listOf(
            MailAttachmentInfo(part.fileName ?: "attachment", ContentType(part.contentType).baseType, part.inputStream.use { it.readBytes() }),
        )
        else -> emptyList()
    }
}
