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

    /** The names the mail tab's first-commit parts read: the active account's folders, the opened message, the draft, the active account. */
    @JvmField
    val folders: List<MailFolder> = activeFolders

    @JvmField
    val openedMessage: MailMessage? = selected

    @JvmField
    val composeDraft: ComposeDraft? = draft

    @JvmField
    val selectedAccount: String? = activeAccountId

    /** The account a new message goes from (the top bar's compose action shows while there is one). */
    @JvmField
    val composeTarget: String? = activeAccountId

    /** Whether a search of the open folder runs: this state holds no search, so none does. */
    @JvmField
    val searching: Boolean = false

    /** Which pane the mail tab shows: a folder's list once one is open, a message once one is opened. */
    fun paneMode(): MailPaneMode = when {
        selected != null -> MailPaneMode.MESSAGE
        activeFolder != null -> MailPaneMode.MESSAGES
        else -> MailPaneMode.FOLDERS
    }

    /** The pane shown ([paneMode]) under the names the mail tab's parts ask for it. */
    fun mode(): MailPaneMode = paneMode()

    fun currentView(): MailPaneMode = paneMode()

    fun getScreen(): MailPaneMode = paneMode()

    fun status(): MailPaneMode = paneMode()

    /** The active account's id, or null. */
    fun account(): String? = activeAccountId

    /** The active account's session (its label is the title's second line), or null. */
    fun selected(): MailSession? = accounts.firstOrNull { it.profileId == activeAccountId }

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

/** Which pane the mail tab shows ([UiState.paneMode]). */
enum class MailPaneMode { FOLDERS, MESSAGES, MESSAGE }

/** A reply's fields; copy(accountId) gives the ComposeDraft sent from that account (a reply to all shows its Cc and Bcc fields). */
class ReplyDraft(
    @JvmField val to: String,
    @JvmField val cc: String,
    @JvmField val subject: String,
    @JvmField val body: String,
    @JvmField val inReplyTo: String?,
    @JvmField val replyAll: Boolean,
) {
    fun copy(accountId: String): ComposeDraft =
        ComposeDraft(to, cc, "", subject, body, replyAll, false, null, accountId, emptyList<Any>())
}

fun ComposeDraft(to: String, cc: String, subject: String, body: String, inReplyTo: String?, replyAll: Boolean): ReplyDraft =
    ReplyDraft(to, cc, subject, body, inReplyTo, replyAll)

/** The read-only view of a state flow. */
fun <T> MutableStateFlow<T>.asState(): StateFlow<T> = asStateFlow()

/** A flow held as state in [scope], starting at [initial]. */
fun <T> Flow<T>.asState(scope: CoroutineScope, initial: T): StateFlow<T> = stateIn(scope, SharingStarted.Eagerly, initial)
