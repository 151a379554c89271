package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

/** The mail tab's state: the accounts, the active account's folders, the open folder's messages, the opened message and the draft. */
data class UiState(
    @JvmField val accounts: List<MailSession>,
    @JvmField val activeAccountId: String?,
    @JvmField val loading: Boolean,
    @JvmField val activeFolders: List<MailFolder>,
    @JvmField val activeFolder: MailFolder?,
    @JvmField val mails: List<MailMessage>,
    @JvmField val selected: MailMessage?,
    @JvmField val deleting: Boolean,
    @JvmField val loadingMore: Boolean,
    @JvmField val draft: ComposeDraft?,
    @JvmField val page: Int,
    @JvmField val pageCursor: String?,
    @JvmField val selectedIds: Set<String>,
    @JvmField val error: String?,
    @JvmField val deleteToBin: Boolean,
)

/** A reply's fields; copy(accountId) gives the ComposeDraft sent from that account. */
class ReplyDraft(
    @JvmField val to: String,
    @JvmField val cc: String,
    @JvmField val subject: String,
    @JvmField val body: String,
    @JvmField val inReplyTo: String?,
    @JvmField val replyAll: Boolean,
) {
    fun copy(accountId: String): ComposeDraft =
        ComposeDraft(to, cc, "", subject, body, false, false, null, accountId, emptyList<Any>())
}

fun ComposeDraft(to: String, cc: String, subject: String, body: String, inReplyTo: String?, replyAll: Boolean): ReplyDraft =
    ReplyDraft(to, cc, subject, body, inReplyTo, replyAll)

/** The read-only view of a state flow. */
fun <T> MutableStateFlow<T>.asState(): StateFlow<T> = asStateFlow()

/** A flow held as state in [scope], starting at [initial]. */
fun <T> Flow<T>.asState(scope: CoroutineScope, initial: T): StateFlow<T> = stateIn(scope, SharingStarted.Eagerly, initial)
