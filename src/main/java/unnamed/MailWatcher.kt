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
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs the mail rules against new mail. Each poll walks the connected IMAP sessions and hands every
 * folder that one of the account's enabled rules watches to MailRuleEngine.processFolder: it reads
 * the messages above the folder's watermark, oldest first, applies the matching rules in rule order
 * (a rule that stops processing ends the list), records each firing in mail_rule_firings, posts a
 * notification for a rule that asks for one, and moves the watermark past the message. The first
 * poll of a folder (or one after its UIDVALIDITY changed) only sets the watermark, so mail already
 * there is left alone.
 */
class MailWatcher(
    private val sessions: MailSessionManager,
    private val rules: MailAccountDao,
    marks: MailFolderDao,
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

    suspend fun pollOnce() = withContext(Dispatchers.IO) {
        for (session in sessions.getConnectedSessions()) {
            if (session.engine != EngineKey.IMAP) continue
            val imap = sessions.engines[EngineKey.IMAP] as? ImapAccounts ?: continue
            val engine = MailRuleEngine(RuleRepository(rules.database), ImapRuleClient(imap, session), ImapRuleActions(imap, session),
                RuleClock { System.currentTimeMillis() }, BooleanSetting { false })
            for (folder in rules.enabledRulesFor(session.profileId).map { it.folderId }.distinct()) {
                try {
                    engine.processFolder(session.profileId, folder)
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

    /** The running three-minute poll loop, null while the rules are off. */
    private var loop: Job? = null

    /**
     * Polls every three minutes on the watcher's scope while [on] (the first poll at once); off ends
     * the loop. The loop waits on the main thread's timer, each poll runs on the IO threads.
     */
    @Synchronized
    fun start(on: Boolean) {
        loop?.cancel()
        loop = if (on) scope.launch(Dispatchers.Main, block = MailWatchPoller(this, null, 1.toByte()) as suspend CoroutineScope.() -> Unit) else null
    }

    /** The session's folders and messages as the rule engine reads them. */
    private inner class ImapRuleClient(val imap: ImapAccounts, val session: MailSession) : RuleMailClient {
        override suspend fun fetchFolderStatus(account: String, folder: String): FolderStatus? {
            if (sessions.getConnectedSessions().none { it.sessionId == session.sessionId }) return null
            val state = imap.uidState(session.sessionId, folder)
            return FolderStatus(state.uidValidity, state.lastUid, state.uidNext)
        }

        override suspend fun fetchMessagesSince(account: String, folder: String, afterUid: Long, limit: Int): List<MailMessage> =
            imap.fetchHeadersSince(session.sessionId, folder, afterUid, limit).map {
                MailMessage(it.id, it.uid, it.folder, it.from, listOf(it.to), it.subject, it.date, it.seen, "")
            }

        override suspend fun fetchMessageDetails(account: String, messageId: String): MessageInfo {
            val full = MimeMessage(null as Session?, ByteArrayInputStream(imap.fetchRaw(session.sessionId, messageId)))
            val body = textOf(full)
            val headers = full.allHeaders.toList().associate { it.name.lowercase() to full.getHeader(it.name, ", ") }
            return MessageInfo(full.from?.joinToString(", ").orEmpty(), full.getHeader("To", ", ").orEmpty(),
                full.getHeader("Cc", ", ").orEmpty(), full.subject.orEmpty(), full.isSet(Flags.Flag.SEEN), body,
                attachments(full), LINK.findAll(body).map { it.value }.toList(), headers)
        }
    }

    /** A rule's actions done on the session's messages; a match is told through a notification. */
    private inner class ImapRuleActions(val imap: ImapAccounts, val session: MailSession) : RuleActionExecutor {
        override suspend fun execute(action: MailFilter, context: ActionContext, dryRun: Boolean): RuleActionResult {
            val filter = action as ImapFilter
            if (dryRun) return RuleActionResult("dry run: ${filter.op}", false, true)
            val id = context.messageId
            when (filter.op) {
                FilterOp.MOVE -> imap.move(session.sessionId, id, filter.destFolderId)
                FilterOp.DELETE -> imap.setFlag(session.sessionId, id, Flags.Flag.DELETED, true)
                FilterOp.MARK_READ -> imap.setFlag(session.sessionId, id, Flags.Flag.SEEN, true)
                FilterOp.MARK_UNREAD -> imap.setFlag(session.sessionId, id, Flags.Flag.SEEN, false)
                FilterOp.SET_FLAGGED -> imap.setFlag(session.sessionId, id, Flags.Flag.FLAGGED, true)
                FilterOp.UNSET_FLAGGED -> imap.setFlag(session.sessionId, id, Flags.Flag.FLAGGED, false)
            }
            return RuleActionResult("${filter.op}", true, false)
        }

        override fun notifyMatch(ruleName: String, subject: String) = notifyFired(ruleName, subject)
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

    private fun notifyFired(ruleName: String, subject: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Mail rules", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = android.app.Notification.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_dialog_email)
            .setContentTitle(ruleName)
            .setContentText(subject)
            .setAutoCancel(true)
            .build()
        manager.notify(("$ruleName $subject").hashCode(), notification)
    }

    companion object {
        const val CHANNEL = "mail_rules"

        /**
         * HavenApp's follower of the rules screen's "Run mail rules" switch ([enabled], stored as
         * profileStateFlow): the watcher (built when the switch is first on) polls while it is on.
         */
        @JvmStatic
        fun follow(enabled: Flow<Boolean>, watcher: LazyRef<*>, scope: CoroutineScope): Job = scope.launch {
            enabled.distinctUntilChanged().dropWhile { !it }.collect { (watcher.get() as MailWatcher).start(it) }
        }
        private val LINK = Regex("https?://[^\\s<>\"]+")
    }
}
