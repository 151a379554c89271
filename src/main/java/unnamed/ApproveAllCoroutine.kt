package unnamed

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
            for (pending in queue.all()) {
                try {
                    MailRuleActions.approve(viewModel, pending)
                } catch (e: Exception) {
                    (viewModel.lastErrorState as ValueStateFlow<Any?>).value = e.message
                }
            }
        } finally {
            busy.value = null
        }
    }
}
