package unnamed

import javax.mail.Flags
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The mail tabs' stored switches, by kind: 0 the mail rules screen's master switch (ActionDispatcher
 * kind 16, [MailRulesViewModel.profileState]), 1 the mail tab's delete-to-bin choice (the top bar
 * menu's first item, ActionDispatcher6 kind 15) — [value] stored for [owner].
 */
class LoadSummaryTask(
    private val owner: Any?,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0.toByte()) {
            (owner as MailRulesViewModel).profileRepo.setProfileState(value)
        } else {
            (owner as MailViewModel).setDeleteToBin(value)
        }
    }
}

/** The rules list's enabled switch (ActionDispatcher kind 19): [rule] stored with its enabled flag turned over. */
class AccountToggleTask(
    private val viewModel: MailRulesViewModel,
    private val rule: AccountConfig,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MailAccountDao(viewModel.repo.database.context).upsert(rule.copy(enabled = !rule.enabled))
    }
}

/** The rules list's Delete (ActionDispatcher kind 20): the rule [ruleId] leaves mail_rules. */
class MailRuleTask(
    private val viewModel: MailRulesViewModel,
    private val ruleId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MailAccountDao(viewModel.repo.database.context).delete(ruleId)
    }
}

/** The rule editor's Save: [rule] stored in mail_rules, replacing the one with its id. */
class RuleSaveTask(private val viewModel: MailRulesViewModel, private val rule: AccountConfig) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MailAccountDao(viewModel.repo.database.context).upsert(rule)
    }
}

/** What the rules screen does with one queued rule action. */
object MailRuleActions {
    /**
     * [pending] done now on its message ("<folder> <uid>") through its account's connected IMAP
     * session, then dropped from the queue (the pending list's Approve, SuspendTask2 kind 16; Approve
     * all does each queued action so). An action whose account has no connected session stays
     * queued and false is answered; a failure is thrown to the caller.
     */
    @JvmStatic
    suspend fun approve(viewModel: MailRulesViewModel, pending: MailRulePendingAction): Boolean {
        val sessions = viewModel.source as MailSessionManager
        val imap = sessions.engines[EngineKey.IMAP] as? ImapAccounts ?: return false
        val sessionId = sessions.getConnectedSessionId(pending.profileId) ?: return false
        val json = pending.actionJson.trim()
        val actions = MailRuleJson.parseActions(if (json.startsWith("[")) json else "[$json]")
        val id = "${pending.folderId} ${pending.uid}"
        for (action in actions) {
            val filter = action as ImapFilter
            when (filter.op) {
                FilterOp.MOVE -> imap.move(sessionId, id, filter.destFolderId!!)
                FilterOp.DELETE -> imap.setFlag(sessionId, id, Flags.Flag.DELETED, true)
                FilterOp.MARK_READ -> imap.setFlag(sessionId, id, Flags.Flag.SEEN, true)
                FilterOp.MARK_UNREAD -> imap.setFlag(sessionId, id, Flags.Flag.SEEN, false)
                FilterOp.SET_FLAGGED -> imap.setFlag(sessionId, id, Flags.Flag.FLAGGED, true)
                FilterOp.UNSET_FLAGGED -> imap.setFlag(sessionId, id, Flags.Flag.FLAGGED, false)
            }
        }
        MailLabelDao(viewModel.repo.pendingActionsDao.database).delete(pending.id)
        return true
    }

    /** The pending list's Reject (MultiCaseFunction kind 6): [pendingId] leaves the queue undone. */
    @JvmStatic
    suspend fun reject(viewModel: MailRulesViewModel, pendingId: String) {
        MailLabelDao(viewModel.repo.pendingActionsDao.database).delete(pendingId)
    }
}
