package unnamed

/**
 * A file backend the Files tab works on (SFTP, SCP, SMB, rclone, Reticulum, the device, a SAF tree),
 * as TransportSelector resolves one per source: entries by path. [readFile] with a limit gives at
 * most [limit] bytes from the start. (BackendSwitchMap's `Backend` is an enum of another version that
 * nothing switches on; it stays out.)
 */
interface Backend {
    val label: String

    suspend fun listDirectory(path: String): List<SftpEntry>

    suspend fun stat(path: String): SftpEntry

    suspend fun readFile(path: String): ByteArray

    suspend fun readFile(path: String, limit: Long): ByteArray

    suspend fun writeFile(path: String, bytes: ByteArray)

    suspend fun createDirectory(path: String)

    suspend fun delete(path: String, recursive: Boolean)

    suspend fun rename(from: String, to: String)
}

/** The first [limit] bytes of [bytes] (all of them when there are fewer). */
internal fun ByteArray.limitTo(limit: Long): ByteArray = if (size > limit) copyOf(limit.coerceAtLeast(0L).toInt()) else this

/** [path]'s entries, as [Backend.listDirectory] (the name the folder-count scan lists by). */
suspend fun Backend.list(path: String): List<SftpEntry> = listDirectory(path)
