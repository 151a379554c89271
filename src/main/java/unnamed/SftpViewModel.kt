package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The Files tab's view model (core): the open source (a profile id, "local", an rclone alias) and
 * its backend as the transport resolver gives it ([resolveTransport] is TransportSelector's
 * resolveTransport), the listing of the current path, the busy flags and messages, the selection,
 * and the entry actions that run through the backend: list, upload from a content URI, download
 * into Downloads, rename and delete.
 */
class SftpViewModel(
    @JvmField val appContext: Context,
    private val resolveTransport: suspend (String) -> FileBackendResolution?,
) : ViewModel() {
    /** The app's view-model factory's shape: the backends as [TransportSelector] resolves them. */
    constructor(appContext: Context, transports: TransportSelector) : this(appContext, transports::resolveTransport)

    /** With the app's HLS stream server and connection log. */
    constructor(appContext: Context, transports: TransportSelector, server: StringSearch, connectionLog: ConnectionLogRepository) :
        this(appContext, transports::resolveTransport) {
        this.server = server
        this.connectionLog = connectionLog
    }

    /**
     * The app's view-model factory's shape: with the app's rclone client (start binding 35), its
     * rclone sessions (binding 73) and its SMB sessions (binding 67).
     */
    constructor(appContext: Context, transports: TransportSelector, server: StringSearch, connectionLog: ConnectionLogRepository,
                rclone: FileSystemFactory, rcloneSessions: AliasResolver, smbSessions: ConnectionManager) :
        this(appContext, transports, server, connectionLog) {
        this.rclone = rclone
        this.rcloneSessions = rcloneSessions
        this.smbSessions = smbSessions
    }

    @JvmField val context: Context = appContext

    /** The open source's id; null while none is open. */
    @JvmField val activeSession = ValueStateFlow<String?>(null)
    @JvmField val currentPath = ValueStateFlow("/")
    /** The current path's entries: directories first, then by name, case-insensitively. */
    @JvmField val entries = ValueStateFlow<List<SftpEntry>>(emptyList())
    /**
     * Whether the listing shows hidden entries (names starting with "."); off at first. The SFTP toolbar's
     * hidden-files switch (ActionDispatcher10 id 16) flips it and lists the folder again.
     */
    @JvmField val showHidden = ValueStateFlow(false)
    /** The name filter the listing shows (entries whose name holds it, case-insensitively); null shows all. */
    @JvmField val nameFilter = ValueStateFlow<String?>(null)
    /** The listing's order, picked in the toolbar's sort menu (MenuSelectHandler). */
    @JvmField val sortOrderState = ValueStateFlow(MenuOption.NAME_ASC)
    @JvmField val isLoading = ValueStateFlow(false)
    @JvmField val loading = isLoading
    @JvmField val loadingState = isLoading
    @JvmField val isUploading = ValueStateFlow(false)
    @JvmField val isDownloading = ValueStateFlow(false)
    @JvmField val isDeleting = ValueStateFlow(false)
    @JvmField val isBusy = isDeleting
    @JvmField val errorMessage = ValueStateFlow<String?>(null)
    @JvmField val statusMessage = ValueStateFlow<String?>(null)
    @JvmField val infoMessage = statusMessage
    /** The entry the rename dialog is open for. */
    @JvmField val renameTarget = ValueStateFlow<SftpEntry?>(null)
    /** The selected entries' paths. */
    @JvmField val selectedEntries = SelectionFlow()
    @JvmField val selectedNamesState = selectedEntries
    @JvmField var currentEntry: SftpEntry? = null
    @JvmField var loadJob: Job? = null

    private var backend: Backend? = null

    /** The entry the permissions dialog is open for, with the mode it starts from. */
    @JvmField val permissionsDialog = ValueStateFlow<PermissionsDialogState?>(null)
    /** The file an "open with" load fetches ([SftpLoadJob]), and that load's state. */
    @JvmField var pendingEntry: SftpEntry? = null
    @JvmField val loadState = ValueStateFlow<Any?>(null)
    /** The folder "copy to" puts entries into ([SftpTransferJob]); null while none is chosen. */
    @JvmField val remoteTarget = ValueStateFlow<String?>(null)
    /**
     * The media file the preview shows, and its link once fetched ([SftpEntryJob] kind 1); or a text file's preview load
     * ([FilePreviewLoader]): its text read ([OpenFileEvent]) or why not ([FilePreviewFailed]).
     */
    @JvmField val previewState = ValueStateFlow<MediaLinkState?>(null)
    @JvmField val mediaLink = previewState
    /** The text file open in the editor. */
    @JvmField val openedFile = ValueStateFlow<OpenedFile?>(null)
    /** The entries copied or cut for a later paste, with the source they came from. */
    @JvmField val clipboardState = ValueStateFlow<ClipboardContent?>(null)
    @JvmField val clipboard = clipboardState
    /** The folder the clipboard's entries were taken from. */
    @JvmField var clipboardPath: String? = null
    /** Where a paste goes: the open source and its current folder. */
    @JvmField val destinationHost = activeSession
    @JvmField val destinationPath = currentPath
    /** The open folder and the selection, as the pager's Files page (PageContentLambda case 4) collects them. */
    @JvmField val stateFlow = currentPath
    @JvmField val selectionFlow = selectedEntries
    /** The open source's kind, as its backend shows once resolved (all false: SFTP). */
    @JvmField val localFlag = ValueStateFlow(false)
    @JvmField val rootFlag = ValueStateFlow(false)
    @JvmField val rcloneFlag = ValueStateFlow(false)
    @JvmField val smbFlag = ValueStateFlow(false)
    @JvmField val safFlag = ValueStateFlow(false)
    /** The entry the screen asks a document for, to save it there. */
    @JvmField val exportRequest = ValueStateFlow<ExportRequest?>(null)
    /** The entry the details sheet shows. */
    @JvmField val detailsEntry = ValueStateFlow<SftpEntry?>(null)
    @JvmField val folderSizeLoading = ValueStateFlow(false)
    /** The last folder size, as "name: size (n files)". */
    @JvmField val folderSizeResult = ValueStateFlow<String?>(null)
    /** Serves remote files to players on this device (the media links and a streamed folder's items). */
    @JvmField val streamServer = SftpStreamServer()
    /** The HLS server a streamed folder's playlist plays through (start binding 108). */
    @JvmField var server = StringSearch(appContext, ThemeProvider(appContext))
    /** The HLS server a single streamed file plays through ([StreamFileJob]): the same server. */
    val streamer: StringSearch get() = server
    /** A streamed file's state line ("Playing in browser (loopback only)", "Streaming on ..."). */
    @JvmField val streamStatus = statusMessage
    @JvmField val errorStatus = errorMessage
    /** Where stream runs are logged; none, and they go to the system log only. */
    @JvmField var connectionLog: ConnectionLogRepository? = null
    /** The file name extensions a streamed folder plays. */
    @JvmField val excludedHosts = ValueStateFlow<Set<String>>(MEDIA_EXTENSIONS)

    /** Root file access, while the root mode is on; null while root access is off. */
    @JvmField var rootFileTransfer: RootFileTransfer? = null

    /** The root backend over [rootFileTransfer]; null while root access is off. */
    @Suppress("RedundantSuspendModifier")
    suspend fun rootResolver(): RootPathResolver? = rootFileTransfer?.let { RootPathResolver(it) }

    /** Opens [profileId]'s files at [path] (its root when null). */
    fun openProfile(profileId: String, path: String?) {
        backend = null
        activeSession.value = profileId
        clearSelection()
        navigateTo(path ?: "/")
    }

    /** The open source's backend, resolved once per source; a fallback notice goes to the status. */
    suspend fun connectBackend(): Backend? {
        backend?.let { return it }
        val id = activeSession.value ?: return null
        val resolution = resolveTransport(id) ?: return null
        resolution.announceFallback?.let { statusMessage.value = it }
        backend = resolution.backend
        val fs = resolution.backend
        localFlag.value = fs is LocalFileSystem
        rootFlag.value = rootFileTransfer != null
        rcloneFlag.value = fs is RcloneStorage
        smbFlag.value = fs is RemoteSourceAdapter && fs.tag == 1.toByte()
        safFlag.value = fs is StorageBackendAdapter
        return resolution.backend
    }

    /** The open source's kind, the flags read in the paste's order: local, root, rclone, SMB, SAF, else SFTP. */
    fun backendKind(): TransferBackend = when {
        localFlag.value -> TransferBackend.LOCAL
        rootFlag.value -> TransferBackend.ROOT
        rcloneFlag.value -> TransferBackend.RCLONE
        smbFlag.value -> TransferBackend.SMB
        safFlag.value -> TransferBackend.SAF
        else -> TransferBackend.SFTP
    }

    suspend fun getSession(): Backend? = connectBackend()

    suspend fun connect(): Backend? = connectBackend()

    fun navigateTo(path: String) {
        currentPath.value = path
        reload()
    }

    /** Goes up to the current path's parent (the up button and the listing's parent row); nothing at "/". */
    fun resetState() {
        val path = currentPath.value.trimEnd('/')
        if (path.isNotEmpty()) navigateTo(path.substringBeforeLast('/', "").ifEmpty { "/" })
    }

    /** Lists the current path again; a newer load cancels one still running. */
    fun reload() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            isLoading.value = true
            val path = currentPath.value
            try {
                val fs = connectBackend() ?: throw IllegalStateException("Not connected")
                // Folders counted before keep their counts until the scan counts them again.
                files.value = fs.listDirectory(path).map { e ->
                    childCountCache["$path:${e.path}"]?.takeIf { e.isDirectory }?.let { (all, visible) ->
                        e.copy(childCount = all, visibleChildCount = visible)
                    } ?: e
                }
                onFilesChanged()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                Log.e("SftpViewModel", "List failed", e)
                errorMessage.value = "List failed: ${e.message}"
                return@launch
            } finally {
                isLoading.value = false
            }
            // Once the listing is no longer busy, so that the scan may use the session's shell.
            countChildren(path)
        }
    }

    // The item counts of the listed folders (FileCountScan): the listing as the backend gave it,
    // the counts kept per folder, the busy flags the scan waits out, and the shell or client it counts through.

    /** The current path's entries as the backend listed them (hidden ones included); [entries] is this filtered and sorted. */
    @JvmField val files = ValueStateFlow<List<SftpEntry>>(emptyList())

    /** The open source, as the count scan checks that it is still the one shown. */
    @JvmField val currentConnectionId = activeSession

    /** Each counted folder's (all entries, entries not named with a dot), by "listed folder:folder path". */
    @JvmField val childCountCache: MutableMap<String, Pair<Int, Int>> = ConcurrentHashMap()

    /** Held while the count scan lists a folder through [sftpClient]. */
    @JvmField val sftpMutex = Mutex()

    /** Held while a preview load ([FilePreviewLoader]) reads a file: the same lock as the count scan's listing. */
    @JvmField val transferMutex = sftpMutex

    /** Set while a listing runs, and while a file is copied to another folder ([SftpTransferJob]). */
    @JvmField val isListing = isLoading
    @JvmField val isTransferring = isLoading

    /** Set while the editor's Save writes the open file back. */
    @JvmField val isEditUploading = ValueStateFlow(false)

    /** The scan counting the listed folders' entries; a newer listing cancels it. */
    private var countJob: Job? = null

    /** Shows [files] again: hidden entries left out unless [showHidden], only names holding [nameFilter], in the picked order. */
    fun onFilesChanged() {
        val filter = nameFilter.value
        entries.value = sortOrderState.value.sort(files.value.filter {
            (showHidden.value || !it.name.startsWith(".")) && (filter == null || it.name.contains(filter, ignoreCase = true))
        })
    }

    /** Sets the listing's name filter ([nameFilter]; the SFTP toolbar's clear, ActionDispatcher10 id 15, passes null) and shows the listing again. */
    fun applyFilter(filter: String?) {
        nameFilter.value = filter
        onFilesChanged()
    }

    /** Counts the entries of each folder the listing of [path] shows ([FileCountScan]), off the main thread. */
    private fun countChildren(path: String) {
        countJob?.cancel()
        val connId = currentConnectionId.value ?: return
        val folders = entries.value.filter { it.isDirectory }
        if (folders.isEmpty()) return
        countJob = viewModelScope.launch(Dispatchers.IO) { FileCountScan(this@SftpViewModel, path, folders, connId).run(this) }
    }

    /** The SSH session of the open source, whose shell counts folders at [path] in one command; null when it has none. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun shellFor(path: String): SshClient? = when (val fs = connectBackend()) {
        is SftpFileSystem -> fs.shell
        is ScpTransport -> fs.shell
        else -> null
    }

    /** The open source's client, that the count scan lists a folder through. */
    suspend fun sftpClient(): Backend? = connectBackend()

    fun refresh() = reload()

    /** Keeps [order] and re-sorts the listing shown now by it. */
    fun applySortOrder(order: MenuOption) {
        sortOrderState.value = order
        entries.value = order.sort(entries.value)
    }

    fun toggleSelection(entry: SftpEntry) {
        val paths = selectedNamesState.value
        selectedNamesState.value = if (entry.path in paths) paths - entry.path else paths + entry.path
    }

    fun clearSelection() {
        selectedEntries.clear()
    }

    /** The selected entries in listing order. */
    fun selectedItems(): ArrayList<SftpEntry> {
        val paths = selectedNamesState.value
        return entries.value.filterTo(ArrayList()) { it.path in paths }
    }

    fun selectedEntries(): ArrayList<SftpEntry> = selectedItems()

    /** Deletes [entry]; a directory (not a link to one) goes with its contents. */
    suspend fun deleteEntry(entry: SftpEntry) {
        val fs = connectBackend() ?: throw IllegalStateException("Not connected")
        fs.delete(entry.path, entry.isDirectory && !entry.isSymlink)
    }

    /** [deleteEntry] called with its continuation, as the batch delete's frame calls it: COROUTINE_SUSPENDED or Unit. */
    @JvmName("deleteEntryResuming")
    fun deleteEntry(entry: SftpEntry, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return suspend { deleteEntry(entry) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    /** Makes the folder [name] in the open folder (SftpFileAction's variant 0). */
    fun createFolder(name: String) {
        val path = currentPath.value.trimEnd('/') + "/" + name
        viewModelScope.launch { SftpFileAction(0, this@SftpViewModel, path, name).run() }
    }

    /**
     * Deletes the selected entries in one batch, the first commit's id 12 of [ActionDispatcher10] (its
     * [SftpDeleteContinuation]): busy while it runs, a failure noted and the rest still tried, then the selection
     * cleared, the count or the failures told and the folder listed again.
     */
    fun deleteSelected() {
        ActionDispatcher10(this, 12).produce()
    }

    /** Renames [entry] to [newName] in its directory, as the rename dialog's task does. */
    suspend fun renameEntry(entry: SftpEntry, newName: String) {
        try {
            val fs = connectBackend() ?: throw IllegalStateException("Not connected")
            val target = entry.path.substringBeforeLast('/', "") + "/" + newName
            fs.rename(entry.path, target)
            statusMessage.value = "Renamed to $newName"
            refresh()
        } catch (e: Exception) {
            Log.e("SftpViewModel", "Rename failed", e)
            errorMessage.value = "Rename failed: ${e.message}"
        }
    }

    /**
     * Sets [entry]'s permission bits to [mode] on the open backend (SFTP, SCP); a backend without
     * permissions (the device, SMB, rclone, a SAF tree) throws UnsupportedOperationException.
     */
    suspend fun chmod(entry: SftpEntry, mode: Int) {
        when (val fs = connectBackend() ?: throw IllegalStateException("Not connected")) {
            is RemoteFileSystem -> fs.setPermissions(entry.path, mode)
            is FileSession -> fs.chmod(entry.path, mode)
            else -> throw UnsupportedOperationException("${fs.label} has no permissions")
        }
    }

    /** Uploads the content at [uri] to [remotePath]. */
    suspend fun uploadLocalFile(uri: Uri, remotePath: String, fileName: String, fileSize: Long) {
        isUploading.value = true
        try {
            val fs = connectBackend() ?: throw IllegalStateException("Not connected")
            withContext(Dispatchers.IO) {
                val input = context.contentResolver.openInputStream(uri) ?: error("Cannot open input stream")
                input.use {
                    if (fs is RemoteFileSystem) fs.upload(it, fileSize, remotePath) { _, _ -> }
                    else fs.writeFile(remotePath, it.readBytes())
                }
            }
            statusMessage.value = "Uploaded $fileName"
            refresh()
        } catch (e: Exception) {
            Log.e("SftpViewModel", "Upload failed", e)
            errorMessage.value = "Upload failed: ${e.message}"
        } finally {
            isUploading.value = false
        }
    }

    /** Copies [entry] into the device's Downloads, through a file in the cache. */
    fun downloadEntry(entry: SftpEntry) {
        viewModelScope.launch {
            isDownloading.value = true
            val temp = File(context.cacheDir, "sftp_dl_${entry.name}")
            try {
                val fs = connectBackend() ?: throw IllegalStateException("Not connected")
                withContext(Dispatchers.IO) {
                    if (fs is RemoteFileSystem) temp.outputStream().use { fs.download(entry.path, it, entry.size) { _, _ -> } }
                    else temp.writeBytes(fs.readFile(entry.path))
                }
                val save = DownloadFileCoroutine(this@SftpViewModel, temp, entry.name, resolveMimeType(entry.name, entry.mimeType), null, 0)
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO, save as suspend CoroutineScope.() -> Any?)
                statusMessage.value = "Downloaded ${entry.name}"
            } catch (e: Exception) {
                Log.e("SftpViewModel", "Download failed", e)
                errorMessage.value = "Download failed: ${e.message}"
            } finally {
                temp.delete()
                isDownloading.value = false
            }
        }
    }

    /** A folder opens in the listing, a file in the editor. */
    fun openEntry(entry: SftpEntry) {
        if (entry.isDirectory) navigateTo(entry.path) else openFile(entry, null, false)
    }

    /**
     * Reads the text of [entry] through the first commit's preview load ([FilePreviewLoader]) into [openedFile], under
     * [fileName] when given; a file over 5 MiB is not opened, and the load's failure goes to the error line.
     */
    fun openFile(entry: SftpEntry, fileName: String?, focus: Boolean) {
        viewModelScope.launch {
            isLoading.value = true
            try {
                FilePreviewLoader(this@SftpViewModel, entry, fileName ?: entry.name, focus).invoke(this)
            } finally {
                isLoading.value = false
            }
            when (val read = previewState.value) {
                is OpenFileEvent -> if (read.path == entry.path) openedFile.value = OpenedFile(entry, read.filePath, read.content, read.showFull)
                is FilePreviewFailed -> if (read.name == entry.name) errorMessage.value = read.message
                else -> Unit
            }
        }
    }

    /** The open source's backend, as the preview load reads a file through it; null while none is open. */
    suspend fun connectedClient(): Backend? = connectBackend()

    /** The editor's Save: writes [text] back to the open file's source and keeps it as the opened file's text. */
    fun saveOpenedFile(text: String) {
        val file = openedFile.value ?: return
        viewModelScope.launch {
            isEditUploading.value = true
            try {
                val fs = connectBackend() ?: throw IllegalStateException("Not connected")
                withContext(Dispatchers.IO) { fs.writeFile(file.entry.path, text.toByteArray(Charsets.UTF_8)) }
                if (openedFile.value == file) openedFile.value = file.copy(text = text)
                statusMessage.value = "Saved ${file.name}"
                // The folder under the editor shows the file as saved (its size, its time).
                reload()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                Log.e("SftpViewModel", "Save failed", e)
                errorMessage.value = "Save failed: ${e.message}"
            } finally {
                isEditUploading.value = false
            }
        }
    }

    /** The editor's Close: the folder shows again. */
    fun closeOpenedFile() {
        openedFile.value = null
    }

    /** Keeps [entries] for a paste; [cut] moves them instead of copying. */
    fun setClipboard(entries: List<SftpEntry>, cut: Boolean) {
        clipboardPath = currentPath.value
        clipboardState.value = ClipboardContent(activeSession.value, backendKind(), entries, cut)
        statusMessage.value = (if (cut) "Cut " else "Copied ") + entries.joinToString { it.name }
    }

    /**
     * Pastes [clip] into [destPath] of the source [destHost] (the open one): each entry copied, a folder with its
     * contents, from its own source (the open backend when it is the same one, else the one its id resolves to); a cut
     * on one source is renamed into place, a cut across sources copied then deleted from its source, and the
     * clipboard emptied after a cut. An entry already in [destPath] of its own source is skipped; a folder pasted into
     * itself (or a folder inside it) on its own source is refused. A failure stops the
     * paste and is told; the folder is listed again either way. [fromPath] is the folder the entries came from.
     */
    suspend fun pasteClipboard(clip: ClipboardContent, destHost: String, fromPath: String?, destPath: String) {
        Log.d("SftpViewModel", "paste ${clip.entries.size} entries from ${fromPath ?: "?"} to $destHost:$destPath")
        isUploading.value = true
        try {
            val dest = connectBackend() ?: throw IllegalStateException("Not connected")
            val sameSource = clip.host == destHost
            val source = if (sameSource) {
                dest
            } else {
                val id = clip.host ?: throw IllegalStateException("The copied entries' source is unknown")
                resolveTransport(id)?.backend ?: throw IllegalStateException("Cannot open $id")
            }
            var count = 0
            for (entry in clip.entries) {
                val target = destPath.trimEnd('/') + "/" + entry.name
                if (sameSource && target == entry.path) continue
                if (sameSource && target.startsWith(entry.path.trimEnd('/') + "/")) {
                    throw IllegalStateException("Cannot paste ${entry.name} into itself")
                }
                if (clip.cut && sameSource) {
                    dest.rename(entry.path, target)
                } else {
                    copyTree(source, entry, dest, target)
                    if (clip.cut) source.delete(entry.path, entry.isDirectory && !entry.isSymlink)
                }
                count++
            }
            if (clip.cut) clipboardState.value = null
            statusMessage.value = (if (clip.cut) "Moved " else "Pasted ") + "$count item${if (count != 1) "s" else ""}"
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            Log.e("SftpViewModel", "Paste failed", e)
            errorMessage.value = "Paste failed: ${e.message}"
        } finally {
            isUploading.value = false
        }
        refresh()
    }

    /** Copies [entry] of [source] to [target] on [dest]; a folder (not a link to one) with everything in it. */
    private suspend fun copyTree(source: Backend, entry: SftpEntry, dest: Backend, target: String) {
        if (entry.isDirectory && !entry.isSymlink) {
            dest.createDirectory(target)
            for (child in source.listDirectory(entry.path)) {
                if (child.name == "." || child.name == "..") continue
                copyTree(source, child, dest, target.trimEnd('/') + "/" + child.name)
            }
        } else {
            val bytes = source.readFile(entry.path)
            dest.writeFile(target, bytes)
        }
    }

    /** Shows [message] as the status line. */
    fun showMessage(message: String) {
        statusMessage.value = message
    }

    /** Asks the screen for a document to save [entry] into; [share] hands the copy on to other apps. */
    fun exportEntry(entry: SftpEntry, share: Boolean) {
        exportRequest.value = ExportRequest(entry, share)
    }

    /** The export's save ([exportRequest] without share): [entry]'s bytes into the document [uri] the user picked. */
    fun exportTo(entry: SftpEntry, uri: Uri) {
        viewModelScope.launch {
            isDownloading.value = true
            try {
                val fs = connectBackend() ?: throw IllegalStateException("Not connected")
                withContext(Dispatchers.IO) {
                    val out = context.contentResolver.openOutputStream(uri) ?: throw IllegalStateException("Cannot write $uri")
                    out.use { if (fs is RemoteFileSystem) fs.download(entry.path, it, entry.size) { _, _ -> } else it.write(fs.readFile(entry.path)) }
                }
                statusMessage.value = "Exported ${entry.name}"
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                Log.e("SftpViewModel", "Export failed", e)
                errorMessage.value = "Export failed: ${e.message}"
            } finally {
                isDownloading.value = false
            }
        }
    }

    /** The export's share ([exportRequest] with share): [entry] fetched into the cache for other apps; null when it fails (told). */
    suspend fun shareCopy(entry: SftpEntry): File? = try {
        val fs = connectBackend() ?: throw IllegalStateException("Not connected")
        cacheFile(context, "share_", entry).also { copyToFile(fs, entry, it) }
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        Log.e("SftpViewModel", "Share failed", e)
        errorMessage.value = "Share failed: ${e.message}"
        null
    }

    fun showDetails(entry: SftpEntry) {
        detailsEntry.value = entry
    }

    /** A link that shares [entry] publicly, as the open rclone remote gives it; other backends give none. */
    suspend fun publicLink(entry: SftpEntry): String {
        val fs = connectBackend() as? RcloneStorage ?: throw IllegalStateException("No public links on this backend")
        val params = JSONObject().put("fs", fs.remoteName + ":").put("remote", entry.path.trimStart('/'))
        return withContext(Dispatchers.IO) { fs.remote.rpc("operations/publiclink", params).getString("url") }
    }

    /** The link as the folder-size action asks for it, with the listing's path; the entry's own path is used. */
    suspend fun publicLink(path: ValueStateFlow<String>, file: SftpEntry): String = publicLink(file)

    /**
     * The link the media preview plays [path] from: the public link where the open rclone remote
     * gives one, else the loopback stream server's address for it; null when neither can be had.
     */
    suspend fun fetchPublicLink(path: String): String? = try {
        val fs = connectBackend() ?: throw IllegalStateException("Not connected")
        val file = fs.stat(path)
        (if (fs is RcloneStorage) runCatching { publicLink(file) }.getOrNull() else null) ?: streamUrlFor(file)
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("SftpViewModel", "Media link failed", e)
        errorMessage.value = "Media link failed: ${e.message}"
        null
    }

    /** The address a player on this device plays [file] from. */
    suspend fun resolvePlayUrl(file: SftpEntry): String = streamUrlFor(file)

    /**
     * [file]'s address on the loopback stream server (started on first use); its bytes are
     * fetched into the cache the first time a player asks for them.
     */
    suspend fun streamUrlFor(file: SftpEntry): String {
        val fs = connectBackend() ?: throw IllegalStateException("Not connected")
        val port = withContext(Dispatchers.IO) { SftpStreamServer.startServer(streamServer) }
        val type = resolveMimeType(file.name, file.mimeType)
        return "http://127.0.0.1:$port" + streamServer.registerStream(file.path, file.size, type, CachedStreamSource(context, fs, file), true)
    }

    /** The folder's size and file count (links to folders count as files, not followed). */
    suspend fun folderSize(file: SftpEntry): FolderSizeResult {
        val fs = connectBackend() ?: throw IllegalStateException("Not connected")
        var size = 0L
        var count = 0L
        val pending = ArrayDeque(listOf(file.path))
        while (pending.isNotEmpty()) {
            for (child in fs.listDirectory(pending.removeFirst())) {
                if (child.isDirectory && !child.isSymlink) {
                    pending.addLast(child.path)
                } else {
                    size += child.size
                    count++
                }
            }
        }
        return FolderSizeResult(count, size)
    }

    /** As the folder-size action asks for it, with the listing's path; the entry's own path is summed. */
    suspend fun folderSize(path: ValueStateFlow<String>, file: SftpEntry): FolderSizeResult = folderSize(file)

    /**
     * Logs a stream run on [folder] under the open source in the connection log: [label], the
     * outcome [state], the time since [startedAt], [detail], and the run's [log].
     */
    suspend fun recordPlaylist(folder: SftpEntry, label: String, state: ConnectionState, startedAt: Long, log: String, detail: String?) =
        publishStatus(folder, label, if (state == ConnectionState.CONNECTED) ConnectionStatus2.CONNECTED else ConnectionStatus2.FAILED, startedAt, log, detail)

    /** As [recordPlaylist], with the connection log's own outcome [status] ([StreamFileJob]'s runs on one file). */
    suspend fun publishStatus(entry: SftpEntry, label: String, status: ConnectionStatus2, startedAt: Long, log: String, detail: String?) {
        val details = "$label ${entry.path}" + (detail?.let { ": $it" } ?: "")
        Log.i("SftpViewModel", "$details\n$log")
        connectionLog?.logEvent(activeSession.value ?: entry.path, status, System.currentTimeMillis() - startedAt, details, log)
    }

    /** The address ffmpeg reads [entry] from when it streams it: its link on the loopback stream server. */
    suspend fun resolveHost(entry: SftpEntry): String = streamUrlFor(entry)

    /** Puts the entry's path on the device's clipboard. */
    fun copyPath(entry: SftpEntry) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("path", entry.path))
        statusMessage.value = "Path copied"
    }

    /** Lets the media scanner see a file saved into the public Downloads folder. */
    fun notifyFileSaved(path: String, mimeType: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), arrayOf(mimeType), null)
    }

    // The tap rule's states and steps (UriOpenAction, a file-list entry's tap); the screen's
    // controls that set the three switches are nowhere in this version, so they keep their start.

    /** While set, a tap on a file in the picking list hands nothing on; with the other two switches, media files play on tap. */
    @JvmField val reloadRequested = ValueStateFlow(false)

    /** The user a picked file is handed on for; null (or root) hands nothing on. */
    @JvmField val currentUser = ValueStateFlow<String?>(null)

    /** The runner a caller awaits a picked file through (binding 149's type); a tap in the picking list completes its pending signal. */
    @JvmField var exclusiveRunner = ExclusiveRunner2()

    /** While set, a tap on a media file plays it (the preview). */
    @JvmField val forceOpen: MutableState<Boolean> = mutableStateOf(false)

    /** While set, a tap on a file the editor does not know hands it to another app. */
    @JvmField val showChooser = ValueStateFlow(false)

    /** Opens [entry] in the editor. */
    fun openFile(entry: SftpEntry) = openFile(entry, null, false)

    /** As [openFile], under the tap rule's name. */
    fun dispatchEntry(entry: SftpEntry, fileName: String?, focus: Boolean) = openFile(entry, fileName, focus)

    /** Plays [entry]: the entry menu's preview (its media link). */
    fun openRemoteEntry(entry: SftpEntry) {
        SftpActions(this, entry, 8).produce()
    }

    /** Fetches [entry] for "open with": the entry menu's step. */
    fun promptOpenWith(entry: SftpEntry) {
        SftpActions(this, entry, 5).produce()
    }

    // A link's target opened (SftpFileAction's variant 2) and a file saved through the open source (variant 1).

    /** The page's error line, as a link whose target is missing tells it. */
    @JvmField val errorEvents = errorMessage

    /** The entries a link's target was opened from, latest last. */
    @JvmField val entryBackStack = ArrayDeque<SftpEntry>()

    /** Forgets the entry being viewed, before a folder opens in its place. */
    fun clearCurrent() {
        currentEntry = null
    }

    /** Lists the folder [path]. */
    fun openDirectory(path: String) = navigateTo(path)

    /** Shows [entry]'s preview (its media link). */
    fun openPreview(entry: SftpEntry) = openRemoteEntry(entry)

    /** The open source over the file at [path]; null while no source is open. */
    suspend fun openFileSystem(path: String): OpenedSourceFile? = connectBackend()?.let { OpenedSourceFile(this, it, path) }

    // The sync run's states and steps (SyncTask): a SyncConfig started as an rclone job, polled to
    // its end, its outcome kept in the run history.

    /** The running sync's last progress snapshot; null when none runs. */
    @JvmField val progressState = ValueStateFlow<SyncProgress?>(null)

    /** The running sync's config. */
    @JvmField val syncState = RunningSync()

    /** Set while a sync job runs. */
    @JvmField val syncRunning = ValueStateFlow(false)

    /** A dry run's estimate. */
    @JvmField val logState = statusMessage

    /** A finished sync's summary. */
    @JvmField val completeState = statusMessage

    /** A failed sync's message. */
    @JvmField val errorState = errorMessage

    /** The finished syncs, oldest first: each run's source, destination, mode, times, counts and outcome. */
    @JvmField val syncHistory = ValueStateFlow<List<JSONObject>>(emptyList())

    /** The sync the view model is running. */
    class RunningSync {
        @JvmField var current: SyncConfig? = null
    }

    private fun syncClient(): RcloneClient = rclone

    /** Zeroes rclone's transfer stats before a run. */
    fun resetStats() = syncClient().resetStats()

    /** Starts [options] as an rclone job and returns its id. */
    fun startTransfer(options: SyncConfig): Long {
        val jobId = syncClient().startSync(options)
        syncState.current = options
        syncRunning.value = true
        return jobId
    }

    /** Job [remoteId]'s state. */
    fun pollTransfer(remoteId: Long): SyncJobStatus = syncClient().jobStatus(remoteId)

    /** rclone's transfer stats; the last error is "" when there is none. */
    fun fetchStats(): TransferStats {
        val stats = syncClient().getStats()
        return if (stats.lastError != null) stats else TransferStats(stats.bytes, stats.totalBytes, stats.speed,
            stats.transfers, stats.totalTransfers, stats.errors, stats.deletes, stats.deletedDirs, "")
    }

    /** The transfers that failed, each as "name: error". */
    fun fetchErrors(): List<String> {
        val transferred = syncClient().rpc("core/transferred").optJSONArray("transferred") ?: return emptyList()
        return (0 until transferred.length()).map { transferred.getJSONObject(it) }
            .filter { it.optString("error").isNotEmpty() }
            .map { it.optString("name") + ": " + it.optString("error") }
    }

    /** Ends the running sync. */
    fun stopService() {
        syncRunning.value = false
    }

    /** Records a finished run in [syncHistory]. */
    fun finish(options: SyncConfig, startTime: Long, progress: SyncProgress?, lastError: String, errors: List<String>,
               deletionsSkipped: Boolean, success: Boolean) {
        syncRunning.value = false
        val record = JSONObject().put("srcFs", options.srcFs).put("dstFs", options.dstFs).put("mode", options.mode.name)
            .put("startedAt", startTime).put("durationMs", System.currentTimeMillis() - startTime)
            .put("bytes", progress?.bytes ?: 0L).put("transfers", progress?.transfersCompleted ?: 0)
            .put("deletes", progress?.deletes ?: 0).put("errors", errors.size.coerceAtLeast(progress?.errors ?: 0))
            .put("errorList", JSONArray(errors)).put("lastError", lastError.ifEmpty { JSONObject.NULL })
            .put("deletionsSkipped", deletionsSkipped).put("success", success)
        syncHistory.value = syncHistory.value + record
    }

    // The ffmpeg task runner's states and steps (SftpFfmpegRunner.kt's runFfmpegTask, ModelRefreshTask).

    /** The scope ffmpeg tasks run in: the view model's, off the main thread. */
    @JvmField val workerScope: CoroutineScope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO)

    /** Set while an ffmpeg task runs. */
    @JvmField val busy = isLoading

    /** The running task's progress; null when none runs. */
    @JvmField val progressFlow = ValueStateFlow<TransferProgress?>(null)
    @JvmField val mutableActiveTaskFlow = progressFlow

    /** A task's failure goes to the error message, its result to the status message. */
    @JvmField val mutableStatusFlow = errorMessage
    @JvmField val mutableConnectionState = statusMessage

    /** The folder the listing shows. */
    @JvmField val currentDirectory = currentPath

    /** Runs the app's ffmpeg ([server]'s [ThemeProvider]). */
    @JvmField val dispatcher = SftpDispatcher(server.ffmpeg)

    /** Lists the current folder again. */
    fun refreshListing() = refresh()

    /** The address ffmpeg reads [entry] from: its link on the loopback stream server. */
    suspend fun resolveSource(entry: SftpEntry): String = resolveHost(entry)

    /** [url]'s length in seconds, as ffmpeg reports it on opening the input; 0.0 when it reports none. */
    fun probeDuration(url: String): Double {
        var duration = 0.0
        dispatcher.dispatch(ResultCallback3 { line -> DelayKt2.parseDuration(line as String)?.let { duration = it }; Unit }, listOf("-hide_banner", "-i", url)).await()
        return duration
    }

    /** Runs ffmpeg with [command]; progress over [duration] seconds goes to [progressFlow] as [taskName], each line into [taskLog]. */
    fun runFfmpeg(command: List<Any?>, duration: Double, taskName: String, startMs: Long, taskLog: StringBuilder): FfmpegResult =
        dispatcher.dispatch(FfmpegProgressListener(duration, this, taskName, startMs, taskLog), command).await()

    /** Logs an ffmpeg task on [entry] in the connection log, as [publishStatus]. */
    suspend fun recordTaskResult(entry: SftpEntry, taskName: String, status: ConnectionStatus2, startMs: Long, log: String, detail: String?) =
        publishStatus(entry, taskName, status, startMs, log, detail)

    /**
     * Stores a task's [file] under [name] in the folder of its source [entry] (the one [SourceKind]);
     * gives the stored path. [outputType] is the type the caller names for the output.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun storeOutput(entry: SftpEntry, file: File, name: String, outputType: String?, kind: SourceKind): String {
        val fs = connectBackend() ?: throw IllegalStateException("Not connected")
        val dir = entry.path.substringBeforeLast('/', "").ifEmpty { "/" }
        val target = if (dir == "/") "/$name" else "$dir/$name"
        withContext(Dispatchers.IO) { fs.writeFile(target, file.readBytes()) }
        return target
    }

    // The rclone and SMB downloads (FileDownloadJob): the open source's rclone remote or SMB
    // session, the rclone client it goes through, and the download's progress.

    /** The open rclone remote's name; null while no rclone source is open (a download then fails). */
    @JvmField var rcloneRemote: String? = null

    /**
     * The app's rclone client (start binding 35) that rclone opens, downloads and syncs go through;
     * a view model made without it has its own client over the app's rclone config.
     */
    @JvmField var rclone: FileSystemFactory = FileSystemFactory(appContext)

    /** The open SMB source's session, which downloads and the SMB stream source read; null while none is open. */
    @JvmField var smbClient: KeyStoreEntry? = null

    /** The app's SMB sessions (start binding 67); null until set. */
    @JvmField var smbSessions: ConnectionManager? = null

    /** A download's progress: the entry's name, its size and the bytes copied so far. */
    @JvmField val transferState = progressFlow

    // The rclone session steps (MediaSessionTask): the open profiles, the rclone sessions a profile
    // resolves to its remote through, and the open remote's capabilities.

    /** The profile the Files tab opens; null until one is picked. */
    @JvmField val profileIdFlow = ValueStateFlow<String?>(null)

    /** The second pane's profile; null until one is picked. */
    @JvmField val secondaryProfileIdFlow = ValueStateFlow<String?>(null)

    /** The rclone sessions (start binding 73); null until set, and an rclone open then fails. */
    @JvmField var rcloneSessions: AliasResolver? = null

    /** What the open rclone remote can do; none of it until fetched. */
    @JvmField val capabilities = ValueStateFlow(RemoteCapabilities())

    /** The app's ffprobe, which the media steps (MediaSessionTask 2, 4, 7) ask for a file's duration and streams. */
    @JvmField val ffprobe = FfprobeRunner(appContext)
    @JvmField val probeContext = ffprobe

    /** The SSH sessions whose SFTP channel a profile's open pre-warms (MediaSessionTask 9); null until set. */
    @JvmField var sftpSessions: SessionRepository? = null

    /** The SFTP channel pre-warmed for the open profile; null until one is opened. */
    @JvmField var sftpSession: SftpSession? = null

    // The managers a remote listing (RemoteListLoader) goes through: the rclone client, the SSH
    // sessions for a profile's SFTP channel and the SMB sessions.
    val rcloneManager: FileSystemFactory get() = rclone
    val channelManager: SessionRepository get() = checkNotNull(sftpSessions) { "No SSH sessions" }
    val sessionManager: ConnectionManager get() = checkNotNull(smbSessions) { "No SMB sessions" }

    companion object {
        /** The MIME type families the preview plays or shows. */

        @JvmField val PREVIEW_TYPES: List<String> = listOf("image/", "video/", "audio/")
        @JvmField val DEFAULT_ITEMS = PREVIEW_TYPES
        @JvmField val DEFAULT_LIST = PREVIEW_TYPES
        @JvmField val DEFAULT_PATHS = PREVIEW_TYPES
        @JvmField val EMPTY_PATHS = PREVIEW_TYPES
        @JvmField val ENTRIES = PREVIEW_TYPES
        @JvmField val IGNORED_FILES = PREVIEW_TYPES
        @JvmField val SHARED_ENTRIES = PREVIEW_TYPES
        @JvmField val emptyList = PREVIEW_TYPES
        @JvmField val sharedItems = PREVIEW_TYPES
        @JvmField val sharedList = PREVIEW_TYPES
        @JvmField val recentPaths = PREVIEW_TYPES

        /** The type the name's extension stands for; application/octet-stream when unknown. */
        @JvmStatic
        fun mimeTypeFor(name: String): String {
            val ext = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "application/octet-stream"
        }

        @JvmStatic
        fun guessMimeType(name: String): String = mimeTypeFor(name)

        /** The entry's own type when it has one, else the one its name gives. */
        @JvmStatic
        fun resolveMimeType(name: String, mimeType: String): String = mimeType.ifEmpty { mimeTypeFor(name) }

        @JvmStatic
        fun isPreviewable(mimeType: String): Boolean = PREVIEW_TYPES.any { mimeType.startsWith(it) }

        /** The listing's order: directories first, then by name, case-insensitively. */
        @JvmField val entryOrder: (SftpEntry, SftpEntry) -> Int =
            compareBy<SftpEntry>({ !it.isDirectory }, { it.name.lowercase(Locale.ROOT) })::compare

        /** The extensions a streamed folder plays at first. */
        @JvmField val MEDIA_EXTENSIONS: Set<String> = setOf(
            "mp3", "m4a", "aac", "flac", "ogg", "opus", "wav", "mp4", "m4v", "mkv", "webm", "mov", "avi", "ts",
        )

        @JvmStatic
        fun sortEntries(list: List<SftpEntry>): List<SftpEntry> = list.sortedWith(Comparator(entryOrder))
    }

    /** Copies ([cut] false) or cuts the entries for a paste: [setClipboard] under the name the selection bar's action uses. */
    fun applyToEntries(entries: List<SftpEntry>, cut: Boolean) = setClipboard(entries, cut)

    /** [progressFlow] under the name the copy's speed callback reports to. */
    @JvmField val transfers = progressFlow
}
