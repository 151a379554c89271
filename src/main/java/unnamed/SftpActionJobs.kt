package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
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

/**
 * The media link of [file] as the preview shows it: [link], once fetched, is the address a player
 * reads it from; [loading] as the one who sets it gives it.
 */
open class MediaLinkState(@JvmField val file: SftpEntry?, @JvmField val link: String?, @JvmField val loading: Boolean)

/** The preview's first state, as the preview action sets it: the entry and its [mimeType], no link yet. */
class PreviewState(entry: SftpEntry, @JvmField val mimeType: String, loading: Boolean) : MediaLinkState(entry, null, loading)

/**
 * A text file the preview load ([FilePreviewLoader]) read: [content] of [name] at [path]; [filePath] is the name it
 * opens under and [showFull] whether the editor takes the focus.
 */
class OpenFileEvent(
    @JvmField val name: String,
    @JvmField val path: String,
    @JvmField val content: String,
    @JvmField val filePath: String,
    @JvmField val showFull: Boolean,
) : MediaLinkState(null, null, false)

/** A preview load of [name] that failed, with the [message] shown for it. */
class FilePreviewFailed(@JvmField val name: String, @JvmField val message: String) : MediaLinkState(null, null, false)

/** A folder's total [size] in bytes over [count] files. */
data class FolderSizeResult(@JvmField val count: Long, @JvmField val size: Long)

/** A text file open in the editor under [name]. */
data class OpenedFile(
    @JvmField val entry: SftpEntry,
    @JvmField val name: String,
    @JvmField val text: String,
    @JvmField val focus: Boolean,
)

/** An entry to save into a document the user picks; [share] hands the copy on to other apps. */
data class ExportRequest(@JvmField val entry: SftpEntry, @JvmField val share: Boolean)

/** The "open with" load's states: running, the local copy, or the failure; running is also the editor's file still loading. */
object LoadingState : ContentState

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

/** Streams a folder's media to players on the network through the HLS server ([FolderStreamJob]). */
class StreamFolderJob(
    private val viewModel: SftpViewModel,
    private val folderPath: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SftpViewModel, folderPath: String, completion: Continuation<*>?) : this(viewModel, folderPath)

    override suspend fun invoke(scope: CoroutineScope) = FolderStreamJob(viewModel, folderPath).streamFolder()
}

/** Serves [entry] from a local copy in the cache, fetched from [fs] the first time a player asks for it. */
internal class CachedStreamSource(private val context: Context, private val fs: Backend, private val entry: SftpEntry) : StreamSource {
    override fun open(offset: Long): InputStream {
        val file = cacheFile(context, "stream_", entry)
        synchronized(this) {
            if (!file.exists()) runBlocking { copyToFile(fs, entry, file) }
        }
        return FileInputStream(file).also { it.skip(offset) }
    }
}

/** Whether [entry]'s name ends in one of [extensions] (compared in lower case). */
fun isExcludedHost(entry: SftpEntry, extensions: Set<String>): Boolean =
    entry.name.substringAfterLast('.', "").lowercase(Locale.ROOT) in extensions

/** The entries of [path], as the stream job lists them. */
suspend fun Backend.listFiles(path: String): List<SftpEntry> = listDirectory(path)

/** This device's first IPv4 address on an interface that is up, other than loopback; loopback when there is none. */
fun localIpAddress(): String =
    NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().asSequence()
        .filter { it.isUp && !it.isLoopback }
        .flatMap { it.inetAddresses.asSequence() }
        .filterIsInstance<Inet4Address>()
        .firstOrNull()?.hostAddress ?: "127.0.0.1"

/** Gets each line the HLS server's ffmpeg prints, as the server's [StringSearch.logListener]. */
var StringSearch.logger: ((String) -> Unit)?
    get() = logListener?.let { listener -> { line: String -> listener.invoke(line); Unit } }
    set(value) {
        logListener = value?.let { onLine -> ResultCallback3 { line -> onLine(line as String) } }
    }

/** Gets each line the HLS server's ffmpeg prints, as [StreamFileJob] hands it on ([FfmpegLogConsumer]). */
var StringSearch.logConsumer: ((String) -> Any?)?
    get() = logListener?.let { listener -> { line: String -> listener.invoke(line) } }
    set(value) {
        logListener = value?.let { onLine -> ResultCallback3 { line -> onLine(line as String) } }
    }

/** [StringSearch.startServer] for one input as [StreamFileJob] calls it: [mask] is the default-argument mask the code passes; every argument is given. */
@Suppress("UNUSED_PARAMETER")
fun StringSearch.Companion.startServer(server: StringSearch, input: String, localOnly: Boolean, mask: Int): Int =
    StringSearch.startServer(server, input, localOnly)

/**
 * The stream job's step that finds this device's LAN address ([localIpAddress]), run as a Function2
 * (scope, continuation) through [StreamFileCalls.runOn]; as the code builds it, (2, null, 0): the
 * completion slot is unused and the numbers pick this step in the first commit's merged task class.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun LocalAddressTask(step: Int, completion: Continuation<*>?, kind: Int): (Any?, Any?) -> Any? = { _, _ -> localIpAddress() }

/** The calls [StreamFileJob] makes on the coroutine launcher. */
object StreamFileCalls {
    /** Runs [task], a Function2 (scope, continuation), in [context] and gives back its result. */
    suspend fun runOn(context: CoroutineContext, task: (Any?, Any?) -> Any?): Any? = unnamed.runOn(context, task)
}

/** A failed job's message on the screen: [prefix] and the error's [message] into [target]. */
object StatusMessages {
    /** [completion] is the slot a suspending caller would pass; the write does not suspend. */
    @Suppress("UNUSED_PARAMETER")
    fun reportFailure(prefix: String, message: String?, target: ValueStateFlow<String?>, completion: Continuation<*>?) {
        target.value = prefix + message
    }

    /** The same write under the name the key view model's provider import calls it by. */
    fun reportError(prefix: String, message: String?, target: ValueStateFlow<String?>, completion: Continuation<*>?) =
        reportFailure(prefix, message, target, completion)
}
