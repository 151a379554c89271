package unnamed

import java.util.Date
import javax.activation.DataHandler
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import javax.mail.AuthenticationFailedException
import javax.mail.FetchProfile
import javax.mail.Flags
import javax.mail.Folder
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.Part
import javax.mail.Session
import javax.mail.Store
import javax.mail.UIDFolder
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import javax.mail.util.ByteArrayDataSource
import com.sun.mail.imap.IMAPFolder
import com.sun.mail.util.MailConnectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The IMAP/SMTP mail engine (JavaMail). Each connected account keeps one open IMAP store,
 * registered under the account id; the folder, fetch and move jobs run as the suspend lambdas
 * ImapFolderListing, ImapFolderSuspendLambda and ImapMoveCoroutine on the io dispatcher.
 * A message id is "<folder full name> <uid>".
 */
class ImapAccounts : MailEngine {
    @JvmField
    val accounts: MutableMap<String, MailStoreHolder> = ConcurrentHashMap()

    @Throws(ImapException::class)
    fun storeFor(accountId: String): MailStoreHolder =
        accounts[accountId] ?: throw ImapException("Not connected: $accountId")

    fun getStore(accountId: String): MailStoreHolder = storeFor(accountId)

    @Throws(ImapException::class)
    fun openStore(accountId: String): MailStoreHolder = storeFor(accountId)

    @Throws(ImapException::class)
    fun findAccount(accountId: String): MailStoreHolder = storeFor(accountId)

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> io(lambda: Any): T =
        withContext(Dispatchers.IO, lambda as suspend CoroutineScope.() -> T)

    /** A mail session signs in with the account's MailSettings; the session id names the store. */
    override suspend fun login(sessionId: String, params: LoginParams) = connect(sessionId, params as MailSettings)

    override suspend fun listFolders(sessionId: String): List<MailFolder> =
        io(ImapFolderListing(this, sessionId, null, 0.toByte()))

    /**
     * Signs in to the account's IMAP server and registers its store; a store already there is
     * closed. A refused sign-in is a MailAuthException, an unreachable server JavaMail's
     * MailConnectException. The connection is made with implicit TLS (imaps) when the settings'
     * implicitTls is on, as plain IMAP when it is off, whatever the port.
     */
    suspend fun connect(accountId: String, settings: MailSettings) = withContext(Dispatchers.IO) {
        val session = Session.getInstance(toProperties(settings))
        val store = session.getStore(if (settings.implicitTls) "imaps" else "imap")
        try {
            store.connect(settings.imapHost, settings.imapPort, settings.username, settings.password)
        } catch (e: AuthenticationFailedException) {
            throw MailAuthException(e.message ?: "IMAP authentication failed")
        } catch (e: MailConnectException) {
            throw e
        } catch (e: MessagingException) {
            throw ImapException(e.message ?: "IMAP connect failed")
        }
        accounts.put(accountId, MailStoreHolder(store, session, settings))?.let { runCatching { it.store.close() } }
        Unit
    }

    /** Unregisters the account and closes its store. */
    suspend fun disconnect(accountId: String) {
        io<Any?>(ImapFolderListing(this, accountId, null, 1.toByte()))
    }

    suspend fun deleteFolder(accountId: String, folderName: String) {
        io<Any?>(ImapFolderSuspendLambda(this, accountId, folderName, null, 0.toByte()))
    }

    suspend fun uidState(accountId: String, folderName: String): ImapUidState =
        io(ImapFolderSuspendLambda(this, accountId, folderName, null, 1.toByte()))

    /** The whole message (headers and body) as the server stores it. */
    suspend fun fetchRaw(accountId: String, messageId: String): ByteArray =
        io(ImapFolderSuspendLambda(this, accountId, messageId, null, 2.toByte()))

    suspend fun move(accountId: String, messageId: String, destinationFolder: String) {
        io<Any?>(ImapMoveCoroutine(this, accountId, messageId, destinationFolder, null))
    }

    /** Keeps [mail] in the account's Drafts folder, flagged draft and seen; answers that folder's name. */
    suspend fun saveDraft(accountId: String, mail: OutgoingMail): String =
        io(AppendDraftMessage(this, accountId, mail, null))

    /** The headers of the newest [limit] messages of a folder, oldest first. */
    suspend fun fetchHeaders(accountId: String, folderName: String, limit: Int): List<MessageSummary> =
        withContext(Dispatchers.IO) {
            val name = if (folderName == "0") "INBOX" else folderName
            val folder = storeFor(accountId).store.getFolder(name)
            folder.open(Folder.READ_ONLY)
            try {
                val count = folder.messageCount
                if (count == 0) return@withContext emptyList<MessageSummary>()
                val messages = folder.getMessages(maxOf(1, count - limit + 1), count)
                val profile = FetchProfile()
                profile.add(FetchProfile.Item.ENVELOPE)
                profile.add(FetchProfile.Item.FLAGS)
                profile.add(UIDFolder.FetchProfileItem.UID)
                folder.fetch(messages, profile)
                messages.map { toSummary(it, folder as UIDFolder, name) }
            } catch (e: MessagingException) {
                throw ImapException(e.message ?: "IMAP fetch failed")
            } finally {
                runCatching { folder.close(false) }
            }
        }

    /** The server-side search of one folder: the newest [maxMessages] hits, newest first. */
    suspend fun search(accountId: String, folderName: String, query: MailSearchQuery, maxMessages: Int): List<MessageSummary> =
        io(SearchMessagesLambda(query, this, accountId, folderName, maxMessages, null))

    /** The messages of a folder whose UID is above [afterUid], oldest first, at most [limit]. */
    suspend fun fetchHeadersSince(accountId: String, folderName: String, afterUid: Long, limit: Int): List<MessageSummary> =
        withContext(Dispatchers.IO) {
            val folder = storeFor(accountId).store.getFolder(folderName)
            folder.open(Folder.READ_ONLY)
            try {
                val uidFolder = folder as UIDFolder
                // n:* always names the newest message, so the UIDs are checked again.
                val messages = uidFolder.getMessagesByUID(afterUid + 1, UIDFolder.LASTUID)
                    .filter { it != null && uidFolder.getUID(it) > afterUid }.take(limit).toTypedArray()
                val profile = FetchProfile()
                profile.add(FetchProfile.Item.ENVELOPE)
                profile.add(FetchProfile.Item.FLAGS)
                profile.add(UIDFolder.FetchProfileItem.UID)
                folder.fetch(messages, profile)
                messages.map { toSummary(it, uidFolder, folderName) }.sortedBy { it.uid }
            } catch (e: MessagingException) {
                throw ImapException(e.message ?: "IMAP fetch failed")
            } finally {
                runCatching { folder.close(false) }
            }
        }

    /** The messages of a folder whose UID is below [beforeUid], the newest [limit] of them, oldest first. */
    suspend fun fetchHeadersBefore(accountId: String, folderName: String, beforeUid: Long, limit: Int): List<MessageSummary> =
        withContext(Dispatchers.IO) {
            if (beforeUid <= 1) return@withContext emptyList<MessageSummary>()
            val folder = storeFor(accountId).store.getFolder(folderName)
            folder.open(Folder.READ_ONLY)
            try {
                val uidFolder = folder as UIDFolder
                val messages = uidFolder.getMessagesByUID(1, beforeUid - 1)
                    .filter { it != null && uidFolder.getUID(it) < beforeUid }.takeLast(limit).toTypedArray()
                val profile = FetchProfile()
                profile.add(FetchProfile.Item.ENVELOPE)
                profile.add(FetchProfile.Item.FLAGS)
                profile.add(UIDFolder.FetchProfileItem.UID)
                folder.fetch(messages, profile)
                messages.map { toSummary(it, uidFolder, folderName) }.sortedBy { it.uid }
            } catch (e: MessagingException) {
                throw ImapException(e.message ?: "IMAP fetch failed")
            } finally {
                runCatching { folder.close(false) }
            }
        }

    /** Sets or clears one flag of a message; DELETED also expunges it. */
    suspend fun setFlag(accountId: String, messageId: String, flag: Flags.Flag, value: Boolean) =
        withContext(Dispatchers.IO) {
            val parts = ImapFolderUtils.parseMessageId(messageId)
            val folder = storeFor(accountId).store.getFolder(parts.first as String)
            folder.open(Folder.READ_WRITE)
            try {
                val message = (folder as UIDFolder).getMessageByUID((parts.second as Number).toLong())
                    ?: throw ImapException("Message ${parts.second} not found in ${parts.first}")
                message.setFlag(flag, value)
            } catch (e: MessagingException) {
                throw ImapException(e.message ?: "IMAP flag update failed")
            } finally {
                runCatching { folder.close(flag == Flags.Flag.DELETED && value) }
            }
            Unit
        }

    /**
     * Sends through the account's SMTP server (implicit TLS on port 465), then keeps a copy, seen,
     * in the Sent folder when there is one.
     */
    suspend fun send(accountId: String, mail: OutgoingMail): SendResult = withContext(Dispatchers.IO) {
        require(mail.to.isNotEmpty()) { "OutgoingMail.to must not be empty" }
        val account = findAccount(accountId)
        val smtp = account.settings
        val session = Session.getInstance(sessionProperties(smtp))
        val reply = mail.inReplyToMessageId?.let { resolveReply(account, it) }
        @Suppress("UNCHECKED_CAST")
        val message = createMessage(session, smtp, mail, reply?.first, (reply?.second ?: emptyList<String>()) as List<String>)
        val transport = session.getTransport(if (smtp.port == 465) "smtps" else "smtp")
        try {
            transport.connect(smtp.hostOverride ?: smtp.host, smtp.port, smtp.username, smtp.password)
            transport.sendMessage(message, message.allRecipients)
        } catch (e: AuthenticationFailedException) {
            throw MailOperationException(e.message ?: "SMTP authentication failed")
        } catch (e: MessagingException) {
            throw MailOperationException(e.message ?: "SMTP send failed")
        } finally {
            runCatching { transport.close() }
        }
        val sentId = runCatching { message.messageID }.getOrNull()
        val appended = runCatching {
            val sent = findSentFolder(account.store)?.takeIf { it.exists() } ?: return@runCatching false
            sent.open(Folder.READ_WRITE)
            try {
                message.setFlag(Flags.Flag.SEEN, true)
                sent.appendMessages(arrayOf<Message>(message))
            } finally {
                runCatching { sent.close(false) }
            }
            true
        }.getOrElse { false }
        SendResult(sentId, appended)
    }

    companion object {
        @JvmStatic
        fun toProperties(settings: MailSettings): Properties {
            val props = Properties()
            props["mail.imap.connectiontimeout"] = "15000"
            props["mail.imap.timeout"] = "30000"
            props["mail.smtp.connectiontimeout"] = "15000"
            props["mail.smtp.timeout"] = "30000"
            props["mail.imaps.connectiontimeout"] = "15000"
            props["mail.imaps.timeout"] = "30000"
            props["mail.smtps.connectiontimeout"] = "15000"
            props["mail.smtps.timeout"] = "30000"
            props["mail.smtp.auth"] = (settings.username != null).toString()
            // Plain SMTP ports upgrade with STARTTLS when the server offers it.
            props["mail.smtp.starttls.enable"] = "true"
            return props
        }

        @JvmStatic
        fun sessionProperties(settings: MailSettings): Properties = toProperties(settings)

        /**
         * A plain-text message from the account's address, threaded under [inReplyTo] when given; with
         * attachments ([MailAttachmentInfo]) the text is the first part of a multipart/mixed message and
         * each attachment a part of its own, under its file name and type.
         */
        @JvmStatic
        fun createMessage(
            session: Session,
            settings: MailSettings,
            mail: OutgoingMail,
            inReplyTo: String?,
            references: List<*>
        ): MimeMessage {
            val message = MimeMessage(session)
            message.setFrom(InternetAddress(settings.fromAddress ?: settings.username))
            message.setRecipients(Message.RecipientType.TO, addresses(mail.to))
            mail.cc?.takeIf { it.isNotEmpty() }?.let { message.setRecipients(Message.RecipientType.CC, addresses(it)) }
            mail.bcc?.takeIf { it.isNotEmpty() }?.let { message.setRecipients(Message.RecipientType.BCC, addresses(it)) }
            message.setSubject(mail.subject ?: "", "UTF-8")
            val attachments = mail.attachments?.filterIsInstance<MailAttachmentInfo>() ?: emptyList()
            if (attachments.isEmpty()) {
                message.setText(mail.bodyText ?: "", "UTF-8")
            } else {
                val parts = MimeMultipart()
                parts.addBodyPart(MimeBodyPart().apply { setText(mail.bodyText ?: "", "UTF-8") })
                for (attachment in attachments) {
                    parts.addBodyPart(MimeBodyPart().apply {
                        dataHandler = DataHandler(ByteArrayDataSource(attachment.data, attachment.mimeType))
                        fileName = attachment.filename
                        disposition = Part.ATTACHMENT
                    })
                }
                message.setContent(parts)
            }
            message.sentDate = Date()
            if (inReplyTo != null) message.setHeader("In-Reply-To", inReplyTo)
            if (references.isNotEmpty()) message.setHeader("References", references.joinToString(" "))
            message.saveChanges()
            return message
        }

        @JvmStatic
        fun buildMessage(session: Session, settings: MailSettings, mail: OutgoingMail, inReplyTo: String?, references: List<*>): MimeMessage =
            createMessage(session, settings, mail, inReplyTo, references)

        private fun addresses(list: List<*>): Array<InternetAddress> =
            list.map { InternetAddress(it.toString()) }.toTypedArray()

        /**
         * The Message-ID of the message replied to and the References chain for the reply (its own
         * References followed by its Message-ID); null when it has no Message-ID.
         */
        @JvmStatic
        fun resolveReply(account: MailStoreHolder, messageId: String): Pair2<String, List<String>>? {
            val parts = ImapFolderUtils.parseMessageId(messageId)
            val folder = account.store.getFolder(parts.first as String)
            folder.open(Folder.READ_ONLY)
            try {
                val original = (folder as UIDFolder).getMessageByUID((parts.second as Number).toLong()) ?: return null
                val id = original.getHeader("Message-ID")?.firstOrNull() ?: return null
                val refs = original.getHeader("References")?.firstOrNull()
                    ?.split(Regex("\\s+"))?.filter { it.isNotBlank() } ?: emptyList()
                return Pair2(id, refs + id)
            } finally {
                runCatching { folder.close(false) }
            }
        }

        @JvmStatic
        fun findReplyReferences(account: MailStoreHolder, messageId: String): Pair2<String, List<String>>? =
            resolveReply(account, messageId)

        /** The folder flagged \Sent, else one named "Sent" (or "Sent Items", "Sent Mail"). */
        @JvmStatic
        fun findSentFolder(store: Store): Folder? {
            val folders = store.defaultFolder.list("*")
            folders.firstOrNull { f ->
                (f as? IMAPFolder)?.attributes?.any { it.equals("\\Sent", ignoreCase = true) } == true
            }?.let { return it }
            val names = setOf("sent", "sent items", "sent mail")
            return folders.firstOrNull { it.name.lowercase() in names || it.fullName.lowercase() in names }
        }

        @JvmStatic
        fun toSummary(message: Message, folder: UIDFolder, folderName: String): MessageSummary {
            val uid = folder.getUID(message)
            return MessageSummary(
                "$folderName $uid",
                uid,
                folderName,
                message.from?.joinToString(", ") { (it as? InternetAddress)?.toUnicodeString() ?: it.toString() } ?: "",
                message.allRecipients?.joinToString(", ") { (it as? InternetAddress)?.toUnicodeString() ?: it.toString() } ?: "",
                message.subject ?: "",
                (message.sentDate ?: message.receivedDate)?.time ?: 0L,
                message.isSet(Flags.Flag.SEEN)
            )
        }
    }
}

/** One message as a folder list shows it; id is "<folder> <uid>". */
data class MessageSummary(
    @JvmField val id: String,
    @JvmField val uid: Long,
    @JvmField val folder: String,
    @JvmField val from: String,
    @JvmField val to: String,
    @JvmField val subject: String,
    @JvmField val date: Long,
    @JvmField val seen: Boolean,
)

/** What a send did: the sent message's Message-ID and whether a copy went to Sent. */
data class SendResult(@JvmField val messageId: String?, @JvmField val savedToSent: Boolean)
