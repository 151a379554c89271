/*
 * Adapts two kinds of remote storage to the Backend interface, and every operation picks its path
 * from the tag set by whichever constructor ran. The tag 0 path calls create() on the
 * RemoteFileSystemFactory for each operation and converts its FileInfo results to SftpEntry
 * through toSftpEntry. The other path wraps the SmbSession work in task objects run with
 * withContext on Dispatchers.IO, so that work runs on the IO dispatcher rather than the caller's.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Backend over either a Reticulum SFTP client (tag 0) or an SMB session (tag 1). */
class RemoteSourceAdapter : Backend {
    val tag: Byte
    /**
     * Held as Any and cast by tag in each method; only the constructors set it, and each pairs the
     * tag with its source type so the casts match.
     */
    val source: Any

    constructor(source: SmbSession) {
        tag = 1
        this.source = source
    }

    constructor(source: RemoteFileSystemFactory) {
        tag = 0
        this.source = source
    }

    /**
     * Any tag other than 0 reads as SMB.
     */
    override val label: String
        get() = when (tag.toInt()) {
            0 -> "Reticulum (SFTP)"
            else -> "SMB"
        }

    override suspend fun rename(from: String, to: String) {
        when (tag.toInt()) {
            0 -> (source as RemoteFileSystemFactory).create().rename(from, to)
            else -> withContext(Dispatchers.IO, IoTask(this, from, to, null))
        }
    }

    override suspend fun stat(path: String): SftpEntry {
        return when (tag.toInt()) {
            // The SFTP path converts the client's FileInfo to SftpEntry, while the SMB task's
            // result is returned as is.
            0 -> toSftpEntry((source as RemoteFileSystemFactory).create().stat(path))
            else -> withContext(Dispatchers.IO, SmbReadTask(path, this, null))
        }
    }

    /**
     * Overload carrying a byte limit, which both paths receive unchanged; the readFile below takes
     * no limit.
     */
    override suspend fun readFile(path: String, limit: Long): ByteArray {
        return when (tag.toInt()) {
            0 -> (source as RemoteFileSystemFactory).create().readFile(path, limit)
            else -> withContext(Dispatchers.IO, SizedReadTask(this, path, limit, null, 3))
        }
    }

    override suspend fun readFile(path: String): ByteArray {
        return when (tag.toInt()) {
            0 -> (source as RemoteFileSystemFactory).create().readFile(path)
            else -> withContext(Dispatchers.IO, SmbReadTask(this, path, null, 1))
        }
    }

    override suspend fun writeFile(path: String, bytes: ByteArray) {
        when (tag.toInt()) {
            0 -> (source as RemoteFileSystemFactory).create().writeFile(path, bytes)
            else -> withContext(Dispatchers.IO, IoTask(bytes, this, path, null, 13))
        }
    }

    override suspend fun createDirectory(path: String) {
        when (tag.toInt()) {
            0 -> (source as RemoteFileSystemFactory).create().createDirectory(path)
            else -> withContext(Dispatchers.IO, SmbWriteTask(path, this, null))
        }
    }

    override suspend fun delete(path: String, recursive: Boolean) {
        when (tag.toInt()) {
            // The SFTP client takes no recursive flag.
            0 -> (source as RemoteFileSystemFactory).create().delete(path)
            else -> withContext(Dispatchers.IO, SmbWriteTask(this, path, recursive, null))
        }
    }

    /** [path]'s entries, as [listDirectory]. */
    suspend fun list(path: String): List<SftpEntry> = listDirectory(path)

    override suspend fun listDirectory(path: String): List<SftpEntry> {
        return when (tag.toInt()) {
            0 -> (source as RemoteFileSystemFactory).create().listDirectory(path).map {
                toSftpEntry(it)
            }
            else -> withContext(Dispatchers.IO, SmbReadTask(this, path, null, 0))
        }
    }

    companion object {
        /**
         * Copies each FileInfo field to the SftpEntry field of the same name, with no conversion.
         */
        @JvmStatic
        fun toSftpEntry(info: FileInfo): SftpEntry {
            return SftpEntry(
                name = info.name,
                path = info.path,
                isDirectory = info.isDirectory,
                size = info.size,
                mtime = info.mtime,
                modeStr = info.modeStr,
                uid = info.uid,
                gid = info.gid
            )
        }
    }
}
