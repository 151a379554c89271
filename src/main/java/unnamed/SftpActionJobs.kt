package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.format.Formatter
import android.util.Log
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/** The permissions dialog's state: the entry, the mode it starts from, whether it applies to the contents too. */
data class PermissionsDialogState(
    @JvmField val entry: SftpEntry,
    @JvmField val mode: Int,
    @JvmField val recursive: Boolean,
)

/** The media preview of [entry] ([mimeType]); [file] is its local copy once [loaded]. */
data class PreviewState @JvmOverloads constructor(
    @JvmField val entry: SftpEntry,
    @JvmField val mimeType: String,
    @JvmField val loaded: Boolean,
    @JvmField val file: File? = null,
)

/** A text file open in the editor under [name]. */
data class OpenedFile(
    @JvmField val entry: SftpEntry,
    @JvmField val name: String,
    @JvmField val text: String,
    @JvmField val focus: Boolean,
)

/** Entries kept for a paste; [cut] moves them. */
data class FileClipboard(@JvmField val entries: List<SftpEntry>, @JvmField val cut: Boolean)

/** An entry to save into a document the user picks; [share] hands the copy on to other apps. */
data class ExportRequest(@JvmField val entry: SftpEntry, @JvmField val share: Boolean)

/** The "open with" load's states: running, the local copy, or the failure. */
object LoadingState

data class FetchedFile(@JvmField val entry: SftpEntry, @JvmField val file: File)

data class FetchFailed(@JvmField val entry: SftpEntry, @JvmField val message: String)

/** Copies [entry]'s bytes from [fs] into [target]. */
internal suspend fun copyToFile(fs: Backend, entry: SftpEntry, target: File) = withContext(Dispatchers.IO) {
    if (fs is RemoteFileSystem) target.outputStream().use { fs.download(entry.path, it, entry.size) { _, _ -> } }
    else target.writeBytes(fs.readFile(entry.path))
}

/** A name for a local copy of [entry] in the cache: [prefix], a hash of the path, the name. */
internal fun cacheFile(context: Context, prefix: String, entry: SftpEntry): File =
    File(context.cacheDir, prefix + Integer.toHexString(entry.path.hashCode()) + "_" + entry.name)

/**
 * One entry's work in the view model's scope: kind 0 sums a folder's size, kind 1 loads the
 * media preview's local copy, kind 3 copies the entry's public link (rclone remotes that give one).
 */
class SftpEntryJob(
    private val viewModel: SftpViewModel,
    private val entry: SftpEntry,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /** As the code builds it: the completion slot is unused (the launch supplies its own). */
    constructor(viewModel: SftpViewModel, entry: SftpEntry, completion: Continuation<*>?, kind: Byte) :
        this(viewModel, entry, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> folderSize()
            1 -> loadPreview()
            else -> copyPublicLink()
        }
    }

    private suspend fun folderSize() {
        viewModel.folderSizeLoading.value = true
        try {
            val fs = viewModel.connectBackend() ?: throw IllegalStateException("Not connected")
            var size = 0L
            var count = 0
            val pending = ArrayDeque(listOf(entry.path))
            while (pending.isNotEmpty()) {
                for (child in fs.listDirectory(pending.removeFirst())) {
                    // Links to folders are counted as entries, not followed.
                    if (child.isDirectory && !child.isSymlink) {
                        pending.addLast(child.path)
                    } else {
                        size += child.size
                        count++
                    }
                }
            }
            val sizeStr = Formatter.formatFileSize(viewModel.context, size)
            viewModel.folderSizeResult.value = "${entry.name}: $sizeStr ($count files)"
        } catch (e: CancellationException) {
            // Cancelled by a newer size request: nothing to report.
        } catch (e: Exception) {
            Log.e("SftpViewModel", "Folder size failed", e)
            viewModel.errorMessage.value = "Size calculation failed: ${e.message}"
        } finally {
            viewModel.folderSizeLoading.value = false
        }
    }

    private suspend fun loadPreview() {
        try {
            val fs = viewModel.connectBackend() ?: throw IllegalStateException("Not connected")
            val file = cacheFile(viewModel.context, "preview_", entry)
            copyToFile(fs, entry, file)
            // A late copy must not replace the preview of an entry chosen after this one.
            val current = viewModel.previewState.value
            if (current?.entry == entry) {
                viewModel.previewState.value = PreviewState(entry, current.mimeType, true, file)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("SftpViewModel", "Preview failed", e)
            viewModel.errorMessage.value = "Preview failed: ${e.message}"
        }
    }

    private suspend fun copyPublicLink() {
        try {
            val link = viewModel.publicLink(entry)
            (viewModel.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("link", link))
            viewModel.statusMessage.value = "Link copied"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("SftpViewModel", "Public link failed", e)
            viewModel.errorMessage.value = "Share link not supported for this remote"
        }
    }
}

/** Fetches the view model's pending entry into the cache for "open with"; the result goes to loadState. */
class SftpLoadJob(
    private val viewModel: SftpViewModel,
    private val entry: SftpEntry,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SftpViewModel, entry: SftpEntry, completion: Continuation<*>?) : this(viewModel, entry)

    override suspend fun invoke(scope: CoroutineScope) {
        val state = try {
            val fs = viewModel.connectBackend() ?: throw IllegalStateException("Not connected")
            val file = cacheFile(viewModel.context, "open_", entry)
            copyToFile(fs, entry, file)
            FetchedFile(entry, file)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("SftpViewModel", "Load failed", e)
            FetchFailed(entry, e.message ?: "Load failed")
        }
        // Only the load of the entry still pending reports.
        if (viewModel.pendingEntry == entry) viewModel.loadState.value = state
    }
}

/** Copies [entry] (a folder with its contents) into the view model's remote target folder. */
class SftpTransferJob(
    private val viewModel: SftpViewModel,
    private val entry: SftpEntry,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SftpViewModel, entry: SftpEntry, completion: Continuation<*>?, kind: Byte) :
        this(viewModel, entry, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        val target = viewModel.remoteTarget.value ?: return
        viewModel.isLoading.value = true
        try {
            val fs = viewModel.connectBackend() ?: throw IllegalStateException("Not connected")
            copy(fs, entry, target.trimEnd('/') + "/" + entry.name)
            viewModel.statusMessage.value = "Copied ${entry.name} to $target"
            if (viewModel.currentPath.value.trimEnd('/') == target.trimEnd('/')) viewModel.refresh()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("SftpViewModel", "Copy failed", e)
            viewModel.errorMessage.value = "Copy failed: ${e.message}"
        } finally {
            viewModel.isLoading.value = false
        }
    }

    private suspend fun copy(fs: Backend, from: SftpEntry, to: String) {
        if (from.isDirectory && !from.isSymlink) {
            fs.createDirectory(to)
            for (child in fs.listDirectory(from.path)) copy(fs, child, to + "/" + child.name)
        } else {
            fs.writeFile(to, fs.readFile(from.path))
        }
    }
}

/**
 * Streams a folder's media to players: each media file of [folderPath] and an M3U playlist of
 * them are served by the view model's loopback stream server; the playlist's address goes to the
 * clipboard.
 */
class StreamFolderJob(
    private val viewModel: SftpViewModel,
    private val folderPath: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SftpViewModel, folderPath: String, completion: Continuation<*>?) : this(viewModel, folderPath)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.value = true
        try {
            val fs = viewModel.connectBackend() ?: throw IllegalStateException("Not connected")
            val media = SftpViewModel.sortEntries(fs.listDirectory(folderPath)).filter {
                !it.isDirectory && SftpViewModel.isPreviewable(SftpViewModel.resolveMimeType(it.name, it.mimeType))
            }
            if (media.isEmpty()) {
                viewModel.errorMessage.value = "No media files in this folder"
                return
            }
            val server = viewModel.streamServer
            val port = withContext(Dispatchers.IO) { SftpStreamServer.startServer(server) }
            val base = "http://127.0.0.1:$port"
            val playlist = StringBuilder("#EXTM3U\n")
            for (entry in media) {
                val type = SftpViewModel.resolveMimeType(entry.name, entry.mimeType)
                val path = server.registerStream(entry.path, entry.size, type, CachedSource(fs, entry), true)
                playlist.append("#EXTINF:-1,").append(entry.name).append('\n').append(base).append(path).append('\n')
            }
            val bytes = playlist.toString().toByteArray(Charsets.UTF_8)
            val listPath = folderPath.trimEnd('/') + "/playlist.m3u"
            val url = base + server.registerStream(listPath, bytes.size.toLong(), "audio/x-mpegurl", object : StreamSource {
                override fun open(offset: Long): InputStream =
                    ByteArrayInputStream(bytes, offset.toInt(), (bytes.size - offset).toInt().coerceAtLeast(0))
            }, true)
            (viewModel.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("Stream URL", url))
            viewModel.statusMessage.value = "Streaming ${media.size} files on $url (copied to clipboard)"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("SftpViewModel", "streamFolder failed", e)
            viewModel.errorMessage.value = "Stream folder failed: ${e.message}"
        } finally {
            viewModel.isLoading.value = false
        }
    }

    /** Serves [entry] from a local copy, fetched the first time a player asks for it. */
    private inner class CachedSource(private val fs: Backend, private val entry: SftpEntry) : StreamSource {
        override fun open(offset: Long): InputStream {
            val file = cacheFile(viewModel.context, "stream_", entry)
            synchronized(this) {
                if (!file.exists()) runBlocking { copyToFile(fs, entry, file) }
            }
            return FileInputStream(file).also { it.skip(offset) }
        }
    }
}
