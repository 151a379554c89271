package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import javax.mail.Part

/** A mail rule as the rule engine reads it: a mail_rules row. */
typealias MailRule = AccountConfig

val AccountConfig.folder: String get() = folderId
val AccountConfig.conditions: String get() = conditionsJson
val AccountConfig.actions: String get() = actionsJson
val AccountConfig.notify: Boolean get() = notifyOnFire
val AccountConfig.stopProcessing: Boolean get() = stopOnMatch

/** A rule's criteria (all or any of its conditions); a condition is one of the BodyValue kinds. */
typealias ConditionGroup = MailCriteria
typealias RuleCondition = Any?

enum class RuleMatchMode { ALL, ANY }

val MailCriteria.mode: RuleMatchMode get() = if (combinator == Combinator.ALL) RuleMatchMode.ALL else RuleMatchMode.ANY

fun parseRuleConditions(json: String): ConditionGroup = MailRuleJson.parseCriteria(json)

fun parseRuleActions(json: String): List<MailFilter> = MailRuleJson.parseActions(json)

/** Whether the condition reads the message body, its headers or its attachments. */
fun RuleCondition.requiresBody(): Boolean = (this as BodyValue).isBody() || isSupported()

/**
 * The rule engine's view of one message, as ActionContext takes it: what a rule's conditions test,
 * the message's headers, and its body and parts once fetched.
 */
class MessageInfo(
    @JvmField val sender: String,
    @JvmField val recipient: String,
    @JvmField val cc: String,
    @JvmField val subject: String,
    @JvmField val seen: Boolean,
    @JvmField val body: String? = null,
    @JvmField val attachments: List<Part> = emptyList(),
    @JvmField val links: List<String> = emptyList(),
    @JvmField val headers: Map<String, String> = emptyMap(),
)

/** A message's headers as the rules test them before the body is fetched. */
val MailMessage.info: MessageInfo get() = MessageInfo(from, recipients.joinToString(", "), "", subject, seen)

/** Where a folder stands on the server. */
class FolderStatus(@JvmField val uidValidity: Long, @JvmField val lastUid: Long, @JvmField val modSeq: Long?)

/** What the rule engine reads from the mail server; account is the account's profile id. */
interface RuleMailClient {
    /** The folder's state, or null while the account is not connected. */
    suspend fun fetchFolderStatus(account: String, folder: String): FolderStatus?
    suspend fun fetchMessagesSince(account: String, folder: String, afterUid: Long, limit: Int): List<MailMessage>
    /** The message's body, attachments, links and headers, or null when it cannot be read. */
    suspend fun fetchMessageDetails(account: String, messageId: String): MessageInfo?
}

/** The outcome of one action: its note for the firing's summary and whether it was done. */
class RuleActionResult(@JvmField val message: String, @JvmField val success: Boolean, @JvmField val skipped: Boolean)

/** Runs a rule's actions on the matched message and tells of a match. */
interface RuleActionExecutor {
    suspend fun execute(action: MailFilter, context: ActionContext, dryRun: Boolean): RuleActionResult
    fun notifyMatch(ruleName: String, subject: String)
}

/** A setting the engine reads on each run (dry run: actions are reported, not done). */
fun interface BooleanSetting {
    fun value(): Boolean
}

/** The rule engine's clock (milliseconds). */
fun interface RuleClock {
    fun now(): Long
}

/** How far the rules have read one folder (a mail_watermarks row; modSeq is stored as uidNext). */
data class RuleSyncState(
    val account: String,
    val folder: String,
    val uidValidity: Long,
    val lastUid: Long,
    val modSeq: Long?,
    val updatedAt: Long,
)

/** One firing or poll event (a mail_rule_firings row). */
data class RuleExecution(
    val id: Long = 0L,
    val ruleId: String?,
    val account: String,
    val folder: String,
    val uid: Long,
    val subject: String? = null,
    val timestamp: Long,
    val status: String,
    val actionMask: Long = 0L,
    val details: String? = null,
)

/** The rule engine's tables: rules, firings (executions) and watermarks (sync states), all in [database]. */
class RuleRepository(@JvmField val database: RoomDatabase) {
    val rules: RuleRepository get() = this
    val executions: RuleRepository get() = this
    val syncStates: RuleRepository get() = this

    suspend fun saveSyncState(state: RuleSyncState) {
        MailFolderDao(database).upsert(
            MailWatermark(state.account, state.folder, state.uidValidity, state.lastUid, state.modSeq, state.updatedAt)
        )
    }
}

/** Runs [block] on a connection of [database]. */
suspend fun withDatabase(block: (SQLiteConnection) -> Any?, database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
    performSuspending(database, readOnly, inTransaction, block)

/** The firing of a rule on one message, if there is one. */
class FindExecutionBlock(val ruleId: String, val account: String, val folder: String, val uid: Long) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val row = MailRuleFiring(ruleId, account, folder, uid).invoke(RoomSqlConnection(connection)) as FiringRecord? ?: return null
        return RuleExecution(row.id, row.ruleId, row.profileId, row.folderId, row.uid, row.messageSubject, row.firedAt, row.kind,
            row.actionsCompletedMask, row.outcomeSummary)
    }
}

/** Kind 0 inserts [execution] and answers its id; kind 1 stores its action mask and summary. */
class ExecutionWriteBlock(val repository: RuleRepository, val execution: RuleExecution, val kind: Byte) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val e = execution
        if (kind.toInt() == 1) {
            connection.prepare("UPDATE mail_rule_firings SET actionsCompletedMask = ?, outcomeSummary = ? WHERE id = ?").use {
                it.bindLong(1, e.actionMask)
                if (e.details == null) it.bindNull(2) else it.bindText(2, e.details)
                it.bindLong(3, e.id)
                it.step()
            }
            return Unit
        }
        connection.prepare(
            "INSERT INTO mail_rule_firings (ruleId, profileId, folderId, uid, messageSubject, firedAt, kind, actionsCompletedMask, outcomeSummary) VALUES (?,?,?,?,?,?,?,?,?)"
        ).use {
            if (e.ruleId == null) it.bindNull(1) else it.bindText(1, e.ruleId)
            it.bindText(2, e.account)
            it.bindText(3, e.folder)
            it.bindLong(4, e.uid)
            if (e.subject == null) it.bindNull(5) else it.bindText(5, e.subject)
            it.bindLong(6, e.timestamp)
            it.bindText(7, e.status)
            it.bindLong(8, e.actionMask)
            if (e.details == null) it.bindNull(9) else it.bindText(9, e.details)
            it.step()
        }
        return connection.prepare("SELECT last_insert_rowid()").use { it.step(); it.getLong(0) }
    }
}

/** Stores when the rule last fired. */
class TimestampUpdateBlock(val firedAt: Long, val ruleId: String, val kind: Byte) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        connection.prepare("UPDATE mail_rules SET lastFiredAt = ? WHERE id = ?").use {
            it.bindLong(1, firedAt)
            it.bindText(2, ruleId)
            it.step()
        }
        return Unit
    }
}

/** The enabled rules that apply to the account, in rule order. */
class DatabaseBlock(val account: String, val kind: Byte) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        MailAccountDao.allRules(connection).filter { it.enabled && (it.accountProfileId == null || it.accountProfileId == account) }
}

/** The folder's watermark, or null before its first poll. */
class SyncStateLookupBlock(val account: String, val folder: String, val kind: Byte) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        connection.prepare("SELECT uidValidity, lastSeenUid, uidNext, lastPolledAt FROM mail_watermarks WHERE profileId = ? AND folderId = ?").use {
            it.bindText(1, account)
            it.bindText(2, folder)
            if (!it.step()) null
            else RuleSyncState(account, folder, it.getLong(0), it.getLong(1), if (it.isNull(2)) null else it.getLong(2), it.getLong(3))
        }
}

/** Kind 8 orders a rule's actions with moves and deletes last (so the others still find the message); kind 9 orders messages by uid. */
class ListComparator(val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        if (kind.toInt() == 9) (a as MailMessage).uid.compareTo((b as MailMessage).uid) else last(a).compareTo(last(b))

    private fun last(action: Any?): Boolean = (action as ImapFilter).op == FilterOp.MOVE || action.op == FilterOp.DELETE
}

/** Whether one condition holds for the message. */
class ConditionMatcher(val info: MessageInfo, val kind: Byte) : (RuleCondition) -> Boolean {
    override fun invoke(c: RuleCondition): Boolean = when (c) {
        is FromCondition -> c.op.test(info.sender, c.value)
        is ComparisonCondition -> c.operator.test(info.recipient, c.value)
        is Subject -> c.op.test(info.subject, c.value)
        is IsUnreadCondition -> !info.seen == c.value
        is Body -> c.op.test(info.body, c.value)
        is HeaderCondition -> c.op.test(info.headers[c.name.lowercase()], c.value)
        is HasAttachmentCondition -> info.attachments.isNotEmpty() == c.value
        is AttachmentNameCondition -> info.attachments.any { c.op.test(it.fileName, c.value) }
        is AttachmentMime -> info.attachments.any { c.operation.test(it.contentType, c.value) }
        else -> false
    }
}
