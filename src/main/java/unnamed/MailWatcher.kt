package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import java.io.ByteArrayInputStream
import javax.mail.Flags
import javax.mail.Multipart
import javax.mail.Part
import javax.mail.Session
import javax.mail.internet.MimeMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs the mail rules against new mail. Each poll walks the connected IMAP sessions; for every
 * folder that one of the account's enabled rules watches it reads the messages above the
 * folder's watermark, oldest first, applies the first matching rules in rule order (a rule that
 * stops processing ends the list), records the firing, posts a notification for a rule that asks
 * for one, and moves the watermark past the message. The first poll of a folder (or one after its
 * UIDVALIDITY changed) only sets the watermark, so mail already there is left alone.
 */
class MailWatcher(
    private val sessions: MailSessionManager,
    private val rules: MailAccountDao,
    private val marks: MailFolderDao,
    private val context: Context,
) {
    /**
     * As DI builds it (case 113): the rules and the watermarks are read through the rule
     * repository's DAOs, notifications are posted through the account store's context.
     */
    constructor(
        mailRules: MailRuleRepository,
        catalogClient: RemoteCatalogClient,
        headerStore: MailHeaderStore,
        sessions: MailSessionManager,
        settings: AppSettingsStore,
        broker: PermissionBroker,
        mailAccounts: MailAccountStore,
    ) : this(sessions, MailAccountDao(mailRules.database.context), MailFolderDao(mailRules.client.context), mailAccounts.context)

    /** The scope polls are launched on (an MCP poke starts one here without waiting for it). */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun pollOnce() {
        for (session in sessions.getConnectedSessions()) {
            if (session.engine != EngineKey.IMAP) continue
            val imap = sessions.engines[EngineKey.IMAP] as? ImapAccounts ?: continue
            val accountRules = rules.enabledRulesFor(session.profileId)
            for ((folder, folderRules) in accountRules.groupBy { it.folderId }) {
                try {
                    pollFolder(imap, session, folder, folderRules)
                } catch (e: Exception) {
                    Log.w("MailWatchMgr", "poll of $folder failed: ${e.message}")
                }
            }
        }
    }

    /** pollOnce called with the caller's frame (the poller's state machine calls it so). */
    fun pollOnce2(continuation: Continuation<Any?>): Any? {
        val poll: suspend () -> Unit = { pollOnce() }
        return poll.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** The session gate a poke waits on before polling (the sessions' connected-IMAP answer). */
    val monitor: MailSessionManager get() = sessions

    /** Polls every three minutes on the watcher's scope while it is active. */
    fun start() {
        scope.launch(block = MailWatchPoller(this, null, 1.toByte()) as suspend CoroutineScope.() -> Unit)
    }

    private suspend fun pollFolder(imap: ImapAccounts, session: MailSession, folder: String, folderRules: List<AccountConfig>) {
        val now = System.currentTimeMillis()
        val state = imap.uidState(session.sessionId, folder)
        val mark = marks.find(session.profileId, folder)
        if (mark == null || mark.uidValidity != state.uidValidity) {
            marks.upsert(MailWatermark(session.profileId, folder, state.uidValidity, state.lastUid, state.uidNext, now))
            return
        }
        val parsed = folderRules.map { Triple(it, MailRuleJson.parseCriteria(it.conditionsJson), MailRuleJson.parseActions(it.actionsJson)) }
        // At most 200 messages a poll; the rest wait for the next one.
        for (message in imap.fetchHeadersSince(session.sessionId, folder, mark.lastSeenUid, 200)) {
            var full: MimeMessage? = null
            for ((rule, criteria, actions) in parsed) {
                if (criteria.conditions.isEmpty() || actions.isEmpty()) continue
                val needsBody = criteria.conditions.any { (it as BodyValue).isBody() || it.isSupported() }
                if (needsBody && full == null) {
                    full = MimeMessage(null as Session?, ByteArrayInputStream(imap.fetchRaw(session.sessionId, message.id)))
                }
                if (!matches(criteria, message, full)) continue
                // Moves and deletes go last (in their order), so the other actions still find the message.
                for (action in actions.sortedBy { (it as ImapFilter).op == FilterOp.MOVE || it.op == FilterOp.DELETE }) {
                    val filter = action as ImapFilter
                    when (filter.op) {
                        FilterOp.MOVE -> imap.move(session.sessionId, message.id, filter.destFolderId)
                        FilterOp.DELETE -> imap.setFlag(session.sessionId, message.id, Flags.Flag.DELETED, true)
                        FilterOp.MARK_READ -> imap.setFlag(session.sessionId, message.id, Flags.Flag.SEEN, true)
                        FilterOp.MARK_UNREAD -> imap.setFlag(session.sessionId, message.id, Flags.Flag.SEEN, false)
                        FilterOp.SET_FLAGGED -> imap.setFlag(session.sessionId, message.id, Flags.Flag.FLAGGED, true)
                        FilterOp.UNSET_FLAGGED -> imap.setFlag(session.sessionId, message.id, Flags.Flag.FLAGGED, false)
                    }
                }
                rules.markFired(rule.id, System.currentTimeMillis())
                if (rule.notifyOnFire) notifyFired(rule, message)
                if (rule.stopOnMatch) break
            }
            marks.upsert(MailWatermark(session.profileId, folder, state.uidValidity, message.uid, state.uidNext, now))
        }
    }

    private fun matches(criteria: MailCriteria, message: MessageSummary, full: MimeMessage?): Boolean {
        val test = { c: Any? -> holds(c as BodyValue, message, full) }
        return if (criteria.combinator == Combinator.ALL) criteria.conditions.all(test) else criteria.conditions.any(test)
    }

    private fun holds(c: BodyValue, message: MessageSummary, full: MimeMessage?): Boolean = when (c) {
        is FromCondition -> c.op.test(message.from, c.value)
        is ComparisonCondition -> c.operator.test(message.to, c.value)
        is Subject -> c.op.test(message.subject, c.value)
        is IsUnreadCondition -> !message.seen == c.value
        is Body -> c.op.test(full?.let { textOf(it) }, c.value)
        is HeaderCondition -> c.op.test(full?.getHeader(c.name, ", "), c.value)
        is HasAttachmentCondition -> (full != null && attachments(full).isNotEmpty()) == c.value
        is AttachmentNameCondition -> full != null && attachments(full).any { c.op.test(it.fileName, c.value) }
        is AttachmentMime -> full != null && attachments(full).any { c.operation.test(it.contentType, c.value) }
        else -> false
    }

    private fun textOf(part: Part): String = when {
        part.isMimeType("text/*") && !Part.ATTACHMENT.equals(part.disposition, true) -> part.content.toString()
        part.isMimeType("multipart/*") -> (part.content as Multipart).let { mp -> (0 until mp.count).joinToString("\n") { textOf(mp.getBodyPart(it)) } }
        else -> ""
    }

    private fun attachments(part: Part): List<Part> = when {
        part.isMimeType("multipart/*") -> (part.content as Multipart).let { mp -> (0 until mp.count).flatMap { attachments(mp.getBodyPart(it)) } }
        Part.ATTACHMENT.equals(part.disposition, true) || part.fileName != null -> listOf(part)
        else -> emptyList()
    }

    private fun notifyFired(rule: AccountConfig, message: MessageSummary) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Mail rules", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = android.app.Notification.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_dialog_email)
            .setContentTitle(rule.name)
            .setContentText(message.subject)
            .setAutoCancel(true)
            .build()
        manager.notify(("${message.folder} ${message.uid}").hashCode(), notification)
    }

    companion object {
        const val CHANNEL = "mail_rules"
    }
}
