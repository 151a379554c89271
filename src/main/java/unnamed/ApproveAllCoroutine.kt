package unnamed

import javax.mail.Flags
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The mail rules screen's Approve all (TaggedDispatcher kind 10): every queued rule action is done
 * now on its message ("<folder> <uid>") through its account's connected IMAP session, then leaves
 * the queue. An action whose account has no connected session stays queued; one that fails stays
 * queued too, its error shown as the screen's last error. The busy flag ([MailRulesViewModel.pendingAction])
 * is set while this runs.
 */
class ApproveAllCoroutine(
    private val viewModel: MailRulesViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val busy = viewModel.pendingAction as ValueStateFlow<Any?>
        busy.value = true
        try {
            val queue = MailLabelDao(viewModel.repo.pendingActionsDao.database)
            val sessions = viewModel.source as MailSessionManager
            val imap = sessions.engines[EngineKey.IMAP] as? ImapAccounts ?: return
            for (pending in queue.all()) {
                val sessionId = sessions.getConnectedSessionId(pending.profileId) ?: continue
                try {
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
                    queue.delete(pending.id)
                } catch (e: Exception) {
                    (viewModel.lastErrorState as ValueStateFlow<Any?>).value = e.message
                }
            }
        } finally {
            busy.value = null
        }
    }
}
