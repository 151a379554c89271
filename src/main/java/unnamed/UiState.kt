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
) {
    /** The names the mail actions read: the opened message, the active account, the open folder's messages, the open folder, whether it holds older mail. */
    @JvmField
    val message: MailMessage? = selected

    @JvmField
    val accountId: String? = activeAccountId

    @JvmField
    val messages: List<MailMessage> = mails

    @JvmField
    val currentFolder: MailFolder? = activeFolder

    /**
     * Whether older mail than the listed may remain in the open folder: [pageCursor] names the
     * folder whose oldest message is listed (set when a load of older mail comes back short).
     */
    @JvmField
    val hasMore: Boolean = mails.isNotEmpty() && pageCursor != activeFolder?.fullName

    companion object {
        /** copy as the Java callers make it: a set bit of mask (1 shl the field's place) keeps the state's value. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            s: UiState, accounts: List<*>?, activeAccountId: String?, loading: Boolean, activeFolders: List<*>?,
            activeFolder: MailFolder?, mails: List<*>?, selected: MailMessage?, deleting: Boolean, loadingMore: Boolean,
            draft: ComposeDraft?, page: Int, pageCursor: String?, selectedIds: Set<*>?, error: String?, deleteToBin: Boolean, mask: Int,
        ): UiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return UiState(
                if (keep(0)) s.accounts else accounts as List<MailSession>,
                if (keep(1)) s.activeAccountId else activeAccountId,
                if (keep(2)) s.loading else loading,
                if (keep(3)) s.activeFolders else activeFolders as List<MailFolder>,
                if (keep(4)) s.activeFolder else activeFolder,
                if (keep(5)) s.mails else mails as List<MailMessage>,
                if (keep(6)) s.selected else selected,
                if (keep(7)) s.deleting else deleting,
                if (keep(8)) s.loadingMore else loadingMore,
                if (keep(9)) s.draft else draft,
                if (keep(10)) s.page else page,
                if (keep(11)) s.pageCursor else pageCursor,
                if (keep(12)) s.selectedIds else selectedIds as Set<String>,
                if (keep(13)) s.error else error,
                if (keep(14)) s.deleteToBin else deleteToBin,
            )
        }
    }
}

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
