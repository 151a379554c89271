package unnamed

import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the mail UI state across accounts and keeps folder and message lists cached in memory.
 */
class MailViewModel(
    private val environment: MailEnvironment,
    private val connections: MailSessionManager,
    private val repository: DatabaseHolder,
    private val dispatcher: Channel2,
) : ViewModelItem() {

    var lastFolder: String? = null

    var selectedAccountId: String? = null

    /** Folder name used when a single message is fetched. */
    var activeFolder: String? = null

    val unreadCountState = repository.unreadCount.asState(viewModelScope, 14)

    /** Zoom factor for the list pane, starting at 1. */
    @JvmField
    val zoomLevelFlow: ValueStateFlow<Float> = ValueStateFlow(1f)

    val zoomLevel = zoomLevelFlow.asState()

    @JvmField
    val uiStateFlow: ValueStateFlow<UiState> =
        ValueStateFlow(UiState(emptyList(), null, false, emptyList(), null, emptyList(), null, false, false, null, 0, null, emptySet(), null, true))
    val uiState = uiStateFlow.asState()

    /** Folder lists keyed by account id. */
    private val foldersByAccount = mutableMapOf<String, List<MailFolder>>()

    /** Mail lists for the loaded folders, keyed by account id and folder name. */
    private val messagesByKey = mutableMapOf<String, MutableList<MailMessage>>()

    /** Per-folder flags keyed like [messagesByKey]; restored into the state when a cached folder is reopened. */
    private val deleteFlags = mutableMapOf<String, Boolean>()

    /** The keys of the cached folders whose oldest message is listed (a load of older mail came back short). */
    private val listedToEnd = mutableSetOf<String>()

    /** Access-ordered cache keyed by account id and message id. */
    private val recentCache = RecentCacheMap<String, Any>(64, 0.75f, true)

    /** The listed messages of the loaded folders under the name the load of older mail reads them by ([cacheKey]). */
    @JvmField
    val messageCache: MutableMap<String, MutableList<MailMessage>> = messagesByKey

    /**
     * Keep the accounts list, zoom level and delete-to-bin flag in step with their sources for the
     * life of the view model.
     */
    init {
        viewModelScope.launch {
            connections.accounts.collect { accounts -> uiStateFlow.update { it.copy(accounts = accounts) } }
        }
        viewModelScope.launch {
            repository.zoomLevel.collect { zoomLevelFlow.value = it }
        }
        viewModelScope.launch {
            repository.deleteToBin.collect { enabled -> uiStateFlow.update { it.copy(deleteToBin = enabled) } }
        }
    }

    /**
     * Load folders for the active account and open the first mailbox folder when one is available.
     */
    fun selectFolder(accountId: String) {
        selectedAccountId = accountId
        val folders = foldersByAccount[accountId]
        // The spinner shows only when the folder list is not cached. Every per-folder field is
        // cleared so nothing from the previous account stays visible.
        uiStateFlow.update { prev ->
            prev.copy(
                activeAccountId = accountId,
                loading = folders == null,
                activeFolders = folders ?: emptyList(),
                activeFolder = null,
                mails = emptyList(),
                selected = null,
                deleting = false,
                draft = null,
                error = null,
            )
        }
        if (folders != null) {
            // Prefer the inbox and fall back to the first folder. Nothing is opened when the
            // account has no folders.
            val folder = folders.firstOrNull { it.isInbox } ?: folders.firstOrNull()
            if (folder != null) openFolder(folder)
        } else {
            viewModelScope.launch { loadFolders(accountId) }
        }
    }

    /**
     * Null when no account is given, the account has no connected session, or the session has no
     * engine. A new Dispatcher is built on each call.
     */
    private fun resolveConnection(accountId: String?): MailConnection? {
        if (accountId == null) return null
        val e = environment
        val sessionId = e.sessions.getConnectedSessionId(accountId) ?: return null
        val engine = e.sessions.getEngineForSession(sessionId) ?: return null
        return MailConnection(engine, sessionId, accountId, e.config)
    }

    fun clearSelection() = uiStateFlow.update { it.copy(selectedIds = emptySet()) }

    /** The active account's mail connection, as the delete action looks it up. */
    fun findSession(accountId: String?): MailConnection? = resolveConnection(accountId)

    /**
     * Remove a message from the active folder's cached list for the account and from the message cache.
     */
    fun forgetMessage(accountId: String, messageId: String) {
        // Only the active folder's cached list is filtered. Lists cached for other folders of the
        // account keep the message.
        val folder = uiStateFlow.value.activeFolder
        if (folder != null) {
            val key = composeKey(accountId, folder.fullName)
            // A new list replaces the cached one instead of removing in place, because openFolder
            // may have handed this same list to the state as mails.
            messagesByKey[key]?.let { msgs ->
                messagesByKey[key] = msgs.filterNot { it.id == messageId }.toMutableList()
            }
        }

        // Same NUL-separated key shape as composeKey, with the message id in the folder's place.
        recentCache.remove("$accountId\u0000$messageId")
    }

    /** Store whether a deleted message goes to the Trash folder (the top bar menu's first item, LoadSummaryTask kind 1). */
    suspend fun setDeleteToBin(enabled: Boolean) = repository.setDeleteToBin(enabled)

    /** Store the zoom the mail tab shows now (commitMailFontScale, FlowCoroutine kind 2), read back at the next start. */
    suspend fun saveZoomLevel() = repository.setZoomLevel(zoomLevelFlow.value)

    /** clearSelection under the name the mail actions call it by (TaggedDispatcher kind 12). */
    fun refresh() = clearSelection()

    /**
     * Forget the message lists cached for [accountId]'s folders, so the next read of a folder
     * comes from the server (the refresh action, TaggedDispatcher kind 15). Folders stay cached.
     */
    fun resetPaging(accountId: String) {
        val prefix = "$accountId\u0000"
        messagesByKey.keys
            .filter { it.startsWith(prefix) }
            .forEach {
                messagesByKey.remove(it)
                deleteFlags.remove(it)
                listedToEnd.remove(it)
            }
    }

    /**
     * Read [folder] of [accountId] again from the server through [conn] (TaskCoroutine kind 4): the
     * list is cached anew and shown while that folder is still the open one, as [openFolder] does.
     * Without a folder only the spinner is cleared.
     */
    suspend fun reloadFolder(conn: MailConnection, accountId: String, folder: MailFolder?) {
        if (folder == null) {
            uiStateFlow.update { it.copy(loading = false) }
            return
        }
        try {
            val mails = conn.listMessages(folder.fullName)
            messagesByKey[composeKey(accountId, folder.fullName)] = mails.toMutableList()
            listedToEnd.remove(composeKey(accountId, folder.fullName))
            if (isActiveFolder(accountId, folder.fullName)) {
                uiStateFlow.update { it.copy(loading = false, mails = mails, error = null, pageCursor = null) }
            }
        } catch (e: Exception) {
            if (isActiveFolder(accountId, folder.fullName)) {
                uiStateFlow.update { it.copy(loading = false, error = e.message) }
            }
        }
    }

    /**
     * Add the page of [folder]'s mail older than the oldest of [shown] (CoroutineTask2 kind 5, the
     * load of older mail): the longer list is cached under [key] and shown while that folder is still
     * open; a short page marks the folder's oldest message as listed.
     */
    suspend fun loadOlderPage(conn: MailConnection, folder: MailFolder, shown: List<MailMessage>, key: String, accountId: String) {
        try {
            val oldest = shown.minOfOrNull { it.uid }
            val older = if (oldest == null) emptyList() else conn.listOlderMessages(folder.fullName, oldest)
            val merged = shown + older
            messagesByKey[key] = merged.toMutableList()
            val end = if (older.size < conn.config.pageSize) folder.fullName else null
            if (end != null) listedToEnd.add(key)
            if (isActiveFolder(accountId, folder.fullName)) {
                uiStateFlow.update { it.copy(loadingMore = false, mails = merged, pageCursor = end) }
            } else {
                uiStateFlow.update { it.copy(loadingMore = false) }
            }
        } catch (e: Exception) {
            uiStateFlow.update { it.copy(loadingMore = false, error = e.message) }
        }
    }

    /** forgetMessage under the name the delete frame calls it by. */
    fun dropMessage(accountId: String?, messageId: String?) = forgetMessage(accountId!!, messageId!!)

    /** Evict all folders and messages cached for an account. */
    fun evictAccount(accountId: String) {
        foldersByAccount.remove(accountId)
        // The NUL separator keeps account "a" from matching keys of account "ab".
        val prefix = "$accountId\u0000"
        // filter builds a separate list first, so entries can be removed from the map while that
        // list is walked.
        messagesByKey.keys
            .filter { it.startsWith(prefix) }
            .forEach {
                messagesByKey.remove(it)
                deleteFlags.remove(it)
            }

        recentCache.keys.filter { it.startsWith(prefix) }.forEach(recentCache::remove)
    }

    /** Fetch a message of the active account; null when it cannot be loaded. */
    suspend fun fetchMessage(uid: Int): MessageDetails? {
        val accountId = uiStateFlow.value.activeAccountId ?: return null
        val folder = activeFolder ?: return null
        val conn = resolveConnection(accountId) ?: return null
        // Any failure of the fetch is reported as null rather than thrown.
        return runCatching { conn.fetchMessage(uid, folder) }.getOrNull()
    }

    /** Open a message of the listed folder: its text body is fetched and it becomes the selected message. */
    fun openMessage(message: MailMessage) {
        activeFolder = message.folder
        viewModelScope.launch {
            val opened = fetchMessage(message.uid.toInt())
            uiStateFlow.update { if (opened != null) it.copy(selected = opened) else it.copy(error = "Failed to open the message") }
        }
    }

    /** Load all mail folders for the given account. */
    private suspend fun loadFolders(
        accountId: String
    ): Unit = with(uiStateFlow) {
        // Without a connection the spinner is cleared, the error points to Connections, and
        // nothing is cached.
        val conn = resolveConnection(accountId) ?: run {
            update { it.copy(loading = false, error = "Not connected \u2014 open this account from Connections.") }
            return
        }
        try {
            // A non-mail engine fails this cast, and the catch below turns that into an error
            // message.
            val engine = conn.engine as MailEngine

            val folders = engine.listFolders(conn.sessionId)
            // Cached before the state update so a later selectFolder for this account skips the
            // network.
            foldersByAccount[accountId] = folders
            if (uiStateFlow.value.activeAccountId != accountId) return

            val folder = folders.firstOrNull { it.isInbox } ?: folders.firstOrNull()
            update {
                it.copy( loading = false, activeFolders = folders, error = null )
            }
            if (folder != null) openFolder(folder)
        } catch (e: Exception) {
            update {
                it.copy( loading = false, error = e.message ?: "Failed to load folders" )
            }
        }
    }

    /** Open a folder and hand mail loading off to the dispatcher. */
    fun openFolder(folder: MailFolder) {
        val state = uiStateFlow
        // Nothing happens without an active account.
        val accountId = state.value.activeAccountId ?: return
        val key = composeKey(accountId, folder.fullName)
        val cached = messagesByKey[key]
        // A cached folder is shown at once with its stored delete flag and no network call.
        if (cached != null) {
            state.update {
                it.copy(
                    loading = false,
                    activeFolder = folder,
                    mails = cached,
                    selected = null,
                    deleting = deleteFlags[key] ?: false,
                    error = null,
                    pageCursor = folder.fullName.takeIf { key in listedToEnd },
                )
            }
            return
        }
        // Without a connection the state is left as it was.
        val accountConn = resolveConnection(accountId) ?: return
        state.update {
            it.copy(loading = true, activeFolder = folder, mails = emptyList(), selected = null, deleting = false, error = null, pageCursor = null)
        }

        viewModelScope.launch {
            try {
                val mails = accountConn.listMessages(folder.fullName)
                messagesByKey[key] = mails.toMutableList()
                // The result is cached even if the user moved on. The state changes only while
                // this account and folder are still shown, so a slow load cannot overwrite a newer
                // folder.
                if (isActiveFolder(accountId, folder.fullName)) {
                    state.update { it.copy(loading = false, mails = mails) }
                }
            } catch (e: Exception) {
                // Errors follow the same rule: only the folder still on screen shows them.
                if (isActiveFolder(accountId, folder.fullName)) {
                    state.update { it.copy(loading = false, error = e.message) }
                }
            }
        }
    }

    /**
     * Delete a message: move it to Trash when delete-to-bin is on, a Trash folder exists and Trash
     * is not the folder being viewed; otherwise expunge it. A "not found" failure counts as deleted.
     */
    suspend fun deleteMessage(conn: MailConnection, messageId: String) {
        // The state is read once, so a change during the move or expunge does not switch the path
        // mid-call.
        val state = uiStateFlow.value
        val trash = state.activeFolders.firstOrNull { it.type == FolderType.TRASH }
        val viewingTrash = state.activeFolder?.type == FolderType.TRASH
        try {
            val deleteToBin = state.deleteToBin
            // Deleting from inside Trash, or with no Trash folder, expunges permanently.
            if (deleteToBin && trash != null && !viewingTrash) {
                Log.d("MailViewModel", "move $messageId -> '${trash.fullName}'")
                conn.moveMessage(messageId, trash.fullName)
            } else {
                Log.d(
                    "MailViewModel",
                    "expunge $messageId (deleteToBin=$deleteToBin trash='${trash?.fullName}' viewingTrash=$viewingTrash)"
                )
                conn.expungeMessage(messageId)
            }
        } catch (e: Exception) {
            val message = e.message
            // Only a message containing "not found", in any case, is swallowed. Any other failure,
            // or one without a message, is rethrown.
            if (message == null || !message.contains("not found", ignoreCase = true)) throw e
            Log.d("MailViewModel", "$messageId already gone \u2014 treating as deleted")
        }
    }

    /**
     * Prepare a reply draft for the selected message: address the sender, optionally copy the other
     * recipients, prefix the subject with "Re: " and quote the original body below [attribution].
     */
    fun startReply(attribution: String, replyAll: Boolean) {
        val state = uiStateFlow
        val message = state.value.selected ?: return
        val accountId = state.value.activeAccountId ?: return
        state.update { current ->
            var to = message.from.trim()
            // Keep only the address inside angle brackets: "Name <addr>" gives "addr". Without a
            // closing '>' after the '<', the trimmed text is kept whole.
            val start = to.indexOf('<')
            if (start >= 0) {
                val end = to.indexOf('>', start + 1)
                if (end > start) to = to.substring(start + 1, end)
            }
            // Reply-all copies every other recipient minus blanks and the sender. The sender check
            // ignores case, but distinct does not.
            val cc: Collection<String> = if (replyAll) {
                message.recipients
                    .map { recipient ->
                        var address = recipient.trim()
                        val open = address.indexOf('<')
                        if (open >= 0) {
                            val close = address.indexOf('>', open + 1)
                            if (close > open) address = address.substring(open + 1, close)
                        }
                        address
                    }
                    .filterNot { it.isBlank() }
                    .filterNot { it.equals(to, ignoreCase = true) }
                    .distinct()
            } else {
                emptyList()
            }
            val ccLine = cc.joinToString(", ")
            var subject = message.subject
            // Avoid stacking prefixes: " RE: x" stays as is, while "x" becomes "Re: x".
            if (!subject.trimStart().startsWith("re:", ignoreCase = true)) {
                subject = "Re: $subject"
            }
            // CRLF is normalised first so no stray '\r' ends a quoted line. For example, "a\r\nb"
            // becomes "> a\n> b".
            val quoted = message.body.replace("\r\n", "\n").split("\n").joinToString("\n") { "> $it" }
            // The body starts with an empty line, then the attribution, then the quote.
            val body = "\n$attribution\n$quoted"
            // replyAll in the draft is true only when some cc address survived. A reply-all to a
            // message with no other recipients is stored as a plain reply.
            current.copy(
                draft = ComposeDraft(
                    to = to,
                    cc = ccLine,
                    subject = subject,
                    body = body,
                    inReplyTo = null,
                    replyAll = cc.isNotEmpty(),
                ).copy(accountId = accountId)
            )
        }
    }

    /**
     * Send the draft from its account (TaggedDispatcher kind 16 made it for the active account): its
     * To, Cc and Bcc split at commas, its subject, text and attached documents go out through the
     * account's SMTP server, and the editor closes. While it goes [sendInProgress] is set; a failure stays on the draft.
     */
    fun sendDraft() = deliverDraft(false)

    /** Keep the draft in its account's Drafts folder (AppendDraftMessage); the editor stays open, the draft marked saved. */
    fun saveDraft() = deliverDraft(true)

    /**
     * Whether the draft is on its way (sent or saved) now: the editor shows progress in place of its
     * buttons. The draft's own sending flag is the form's Cc/Bcc switch (SettingsScreenContent3 variant 1).
     */
    private val sendInProgressFlow = MutableStateFlow(false)
    val sendInProgress: StateFlow<Boolean> = sendInProgressFlow.asStateFlow()

    private fun deliverDraft(keep: Boolean) {
        val draft = uiStateFlow.value.draft ?: return
        val conn = resolveConnection(draft.fromProfileId)
        if (conn == null) {
            updateDraft { ComposeDraft.copy(it, null, null, null, null, null, false, false, "Not connected", null, null, 0x37F) }
            return
        }
        sendInProgressFlow.value = true
        updateDraft { ComposeDraft.copy(it, null, null, null, null, null, false, false, null, null, null, 0x33F) }
        viewModelScope.launch {
            try {
                // The picked documents are read now, one after another, off the main thread.
                val attachments = withContext(Dispatchers.IO) { draft.attachments.map { loadAttachment(it as Item) } }
                val mail = OutgoingMail(addresses(draft.to), addresses(draft.cc), addresses(draft.bcc), draft.subject, draft.body,
                    attachments, null)
                if (keep) {
                    conn.saveDraft(mail)
                    updateDraft { ComposeDraft.copy(it, null, null, null, null, null, false, true, null, null, null, 0x33F) }
                } else {
                    conn.send(mail)
                    uiStateFlow.update { it.copy(draft = null) }
                }
            } catch (e: Exception) {
                updateDraft { ComposeDraft.copy(it, null, null, null, null, null, false, false, e.message ?: "Send failed", null, null, 0x33F) }
            } finally {
                sendInProgressFlow.value = false
            }
        }
    }

    /** A draft's attached document ([Item]: its Uri, name and type) read through the app's content resolver. */
    private fun loadAttachment(item: Item): MailAttachmentInfo {
        val input = dispatcher.context.contentResolver.openInputStream(Uri.parse(item.uri)) ?: throw FileNotFoundException(item.uri)
        return MailAttachmentInfo(item.name, item.mimeType, input.use { it.readBytes() })
    }

    /**
     * Add a picked document to the draft (ActionLambda kind 1, the editor's Attach file): its Uri,
     * name, type and size (-1 when unknown) as one [Item] at the end of its attachments (MailRuleFiring arity 1).
     */
    @Suppress("UNCHECKED_CAST")
    fun addAttachment(uri: String, name: String, contentType: String, size: Long) =
        updateDraft(MailRuleFiring(uri, name, size, contentType) as (ComposeDraft) -> ComposeDraft)

    /**
     * Write an opened message's attachment into the document picked for it (the mail page's launcher,
     * after ActionLambda kind 2 staged it); a failure shows as the page's error.
     */
    fun saveAttachment(info: MailAttachmentInfo, uri: Uri) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val output = dispatcher.context.contentResolver.openOutputStream(uri) ?: throw FileNotFoundException(uri.toString())
                    output.use { it.write(info.data) }
                }
            } catch (e: Exception) {
                uiStateFlow.update { it.copy(error = e.message ?: "Failed to save ${info.filename}") }
            }
        }
    }

    private fun addresses(text: String): List<String> = text.split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** Delete the opened message (the top bar's Delete): to the bin or expunged as [deleteMessage] decides, then back to the list without it. */
    fun deleteOpened() {
        val state = uiStateFlow.value
        val message = state.selected ?: return
        val accountId = state.activeAccountId ?: return
        val conn = resolveConnection(accountId) ?: return
        viewModelScope.launch {
            try {
                deleteMessage(conn, message.id)
                forgetMessage(accountId, message.id)
                uiStateFlow.update { it.copy(selected = null, mails = it.mails.filterNot { m -> m.id == message.id }) }
            } catch (e: Exception) {
                uiStateFlow.update { it.copy(error = e.message) }
            }
        }
    }

    /** startReply under the name the reply actions call it by. */
    fun prepareReply(attribution: String, replyAll: Boolean) = startReply(attribution, replyAll)

    /**
     * Both must match, so the same folder name under another account does not count.
     */
    fun isActiveFolder(accountId: String, folderName: String): Boolean =
        uiStateFlow.value.activeAccountId == accountId &&
            uiStateFlow.value.activeFolder?.fullName == folderName

    /**
     * Does nothing when there is no draft.
     */
    fun updateDraft(transform: (ComposeDraft) -> ComposeDraft) =
        uiStateFlow.update { it.copy(draft = it.draft?.let(transform)) }

    companion object {
        /** Stable in-memory cache key for one account plus one folder. */
        fun composeKey(accountId: String, folder: String): String =
            "$accountId\u0000$folder"

        /** composeKey under the name the load of older mail calls it by. */
        @JvmStatic
        fun cacheKey(accountId: String, folder: String): String = composeKey(accountId, folder)
    }
}
