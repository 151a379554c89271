/*
 * Applies stored mail rules to messages that are new in a folder and records each rule's progress
 * in the database. processFolder loads the folder's rules, compares the server's folder status
 * with the stored sync state, then hands each message after the stored last UID to processMessage,
 * saving the sync state again after every message. processMessage can add fetched body details to
 * the message info, tests each rule's condition group and calls applyRule for each match.
 * applyRule runs the rule's actions and stores a bitmask of the ones that succeeded, so a later
 * call on the same message runs only the rest.
 */
package unnamed

import android.util.Log
import org.json.JSONException
import unnamed.RuleActionResult as ActionResult
import unnamed.RuleClock as Clock
import unnamed.RuleMailClient as MailClient
import unnamed.RuleMatchMode as MatchMode
import unnamed.RuleSyncState as SyncState

class MailRuleEngine(
    val repository: RuleRepository,
    val mailClient: MailClient,
    val executor: RuleActionExecutor,
    val clock: Clock,
    val dryRunSetting: BooleanSetting
) {

    suspend fun applyRule(rule: MailRule, account: String, folder: String, message: MailMessage, info: MessageInfo) {
        // The mask bits refer to positions in this sorted list, so the same actions must sort into
        // the same order on every call.
        val actions = parseRuleActions(rule.actions).sortedWith(ListComparator(8.toByte()))
        if (actions.isEmpty()) {
            return
        }
        // A stored execution for this rule and message means an earlier call ran; its mask lets
        // those succeeded actions be skipped.
        val existing = withDatabase(
            FindExecutionBlock(rule.id, account, folder, message.uid),
            repository.executions.database,
            true,
            false
        ) as RuleExecution?
        // Bit i is set once the action at index i has been applied successfully
        var appliedMask = existing?.actionMask ?: 0L
        var execution: RuleExecution
        if (existing != null) {
            execution = existing
        } else {
            val created = RuleExecution(
                ruleId = rule.id,
                account = account,
                folder = folder,
                uid = message.uid,
                subject = info.subject,
                timestamp = clock.now(),
                status = "FIRED"
            )
            // The new row's id goes into the copy, so later writes of this execution carry it.
            val id = withDatabase(
                ExecutionWriteBlock(repository.executions, created, 0.toByte()),
                repository.executions.database,
                false,
                true
            ) as Long
            execution = created.copy(id = id)
        }
        val dryRun = dryRunSetting.value()
        val messages = ArrayList<String>()
        actions.forEachIndexed { index, action ->
            val bit = 1L shl index
            if (appliedMask and bit == 0L) {
                val context = ActionContext(account, folder, message.uid, message.id, info, rule.id, rule.name)
                // An action that throws becomes a failed result, so the remaining actions still
                // run and its bit stays clear for a retry.
                val result = runCatching { executor.execute(action, context, dryRun) }
                    .getOrElse { ActionResult("error: " + it.message, false, false) }
                messages.add(result.message)
                if (result.success) {
                    appliedMask = appliedMask or bit
                }
                // The details hold messages from this call only, joined and cut to 900 characters.
                execution = execution.copy(
                    actionMask = appliedMask,
                    details = messages.joinToString("; ").take(900)
                )
                // The execution is saved after every action, so an interruption keeps the mask of
                // actions already done.
                withDatabase(
                    ExecutionWriteBlock(repository.executions, execution, 1.toByte()),
                    repository.executions.database,
                    false,
                    true
                )
            }
        }
        // The rule's timestamp is updated even when every action failed or was skipped.
        withDatabase(
            TimestampUpdateBlock(clock.now(), rule.id, 1.toByte()),
            repository.rules.database,
            false,
            true
        )
        if (rule.notify) {
            // A failed notification is ignored and does not affect the stored execution.
            try {
                executor.notifyMatch(rule.name, info.subject)
            } catch (e: Throwable) {
            }
        }
    }

    @Throws(JSONException::class)
    suspend fun processFolder(account: String, folder: String) {
        // The query returns the account's rules; only those for this folder are kept.
        val rules = (withDatabase(
            DatabaseBlock(account, 21.toByte()),
            repository.rules.database,
            true,
            false
        ) as List<MailRule>).filter { it.folder == folder }
        if (rules.isEmpty()) {
            return
        }
        val status = mailClient.fetchFolderStatus(account, folder)
        // A null status is logged as a skipped poll, and the sync state stays as it was.
        if (status == null) {
            recordEvent(account, folder, "POLL_SKIPPED_DISCONNECTED", 0L)
            return
        }
        val state = withDatabase(
            SyncStateLookupBlock(account, folder, 1.toByte()),
            repository.syncStates.database,
            true,
            false
        ) as SyncState?
        if (state == null) {
            // On the first poll, only a baseline at the server's last UID is stored, so messages
            // already in the folder are never processed.
            repository.saveSyncState(
                SyncState(account, folder, status.uidValidity, status.lastUid, status.modSeq, clock.now())
            )
            return
        }
        // A changed UIDVALIDITY means stored UIDs no longer match the server's, so the baseline
        // resets and this poll processes nothing.
        if (state.uidValidity != status.uidValidity) {
            recordEvent(account, folder, "UIDVALIDITY_RESET", status.lastUid)
            repository.saveSyncState(
                state.copy(
                    uidValidity = status.uidValidity,
                    lastUid = status.lastUid,
                    modSeq = status.modSeq,
                    updatedAt = clock.now()
                )
            )
            return
        }
        val rulesWithConditions = rules.map { it to parseRuleConditions(it.conditions) }
        // One rule needing the body causes a body fetch for every message.
        val needsBody = rulesWithConditions.any { (_, group) -> group.conditions.any { it.requiresBody() } }
        val messages = (mailClient.fetchMessagesSince(account, folder, state.lastUid, 200) as Iterable<MailMessage>)
            .sortedWith(ListComparator(9.toByte()))
        for (message in messages) {
            runCatching { processMessage(account, folder, message, rulesWithConditions, needsBody) }
                .exceptionOrNull()
                ?.let { Log.w("MailRuleEngine", "rule processing failed for uid=" + message.uid + ": " + it.message) }
            // The last UID advances even when processing threw, so that message is not retried;
            // for example, with stored UID 10 and messages 11, 12 and 13, a failure on 12 still
            // saves 12 and then 13.
            repository.saveSyncState(
                SyncState(account, folder, status.uidValidity, message.uid, status.modSeq, clock.now())
            )
        }
    }

    suspend fun processMessage(
        account: String,
        folder: String,
        message: MailMessage,
        rules: List<Pair<MailRule, ConditionGroup>>,
        fetchBody: Boolean
    ) {
        var info = message.info
        if (fetchBody) {
            val details = mailClient.fetchMessageDetails(account, message.id)
            // Without details, the rules match against the info that came with the message.
            if (details != null) {
                info = MessageInfo(
                    info.sender,
                    info.recipient,
                    info.cc,
                    info.subject,
                    info.seen,
                    details.body,
                    details.attachments,
                    details.links,
                    details.headers
                )
            }
        }
        for ((rule, group) in rules) {
            val current = info
            // A rule with no conditions never matches.
            if (group.conditions.isEmpty()) {
                continue
            }
            val matches: (RuleCondition) -> Boolean = ConditionMatcher(current, 5.toByte())
            val matched = when (group.mode) {
                MatchMode.ALL -> group.conditions.all(matches)
                MatchMode.ANY -> group.conditions.any(matches)
            }
            if (!matched) {
                continue
            }
            applyRule(rule, account, folder, message, info)
            // stopProcessing ends rule matching for this message only; the next message starts
            // again at the first rule.
            if (rule.stopProcessing) {
                return
            }
        }
    }

    suspend fun recordEvent(account: String, folder: String, status: String, uid: Long) {
        // Any failure is discarded, so recording an event never interrupts the poll.
        runCatching {
            val event = RuleExecution(
                ruleId = null,
                account = account,
                folder = folder,
                uid = uid,
                timestamp = clock.now(),
                status = status
            )
            withDatabase(
                ExecutionWriteBlock(repository.executions, event, 0.toByte()),
                repository.executions.database,
                false,
                true
            ) as Long
        }
    }
}
