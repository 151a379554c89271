package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The kind of file source a Files listing is open on; a paste picks its route by the two ends' kinds. */
enum class TransferBackend { SFTP, RCLONE, LOCAL, ROOT, SMB, SAF }

/**
 * Entries copied or cut for a later paste in the Files tab: the source they came from ([host], its
 * profile id, and its [backend] kind) and, when [cut], moved rather than copied by the paste.
 */
data class ClipboardContent(
    @JvmField val host: String?,
    @JvmField val backend: TransferBackend,
    @JvmField val entries: List<SftpEntry>,
    @JvmField val cut: Boolean,
) {
    /** The same entries and cut flag under the names the clipboard bar (ContentSwitchFunction kind 8) reads. */
    @JvmField val items: List<SftpEntry> = entries
    @JvmField val selectionMode: Boolean = cut
}

/**
 * The paste where both ends are one kind of source (ActionDispatcher10's id 5): rclone to rclone
 * (kind 0) or SFTP to SFTP on the same host (kind 1); [clip]'s entries go into [destPath] of the
 * source [destHost]. [clipboardPath] is the folder the entries were taken from.
 */
class RemoteSessionStarter(
    private val viewModel: SftpViewModel,
    private val clip: ClipboardContent,
    private val destHost: String,
    private val clipboardPath: String?,
    private val destPath: String?,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pasteClipboard(clip, destHost, clipboardPath, destPath ?: "/")
    }
}
