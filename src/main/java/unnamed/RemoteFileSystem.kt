package unnamed

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

/** A remote file system the Files tab browses: list, read, write and change entries by path. */
interface RemoteFileSystem : Backend {
    override val label: String

    override suspend fun listDirectory(path: String): List<SftpEntry>

    suspend fun getFileAttributes(path: String): SftpEntry

    override suspend fun rename(from: String, to: String)

    override suspend fun delete(path: String, recursive: Boolean)

    override suspend fun createDirectory(path: String)

    suspend fun upload(input: InputStream, size: Long, remotePath: String, onProgress: (Long, Long) -> Unit)

    suspend fun download(path: String, outputStream: OutputStream, size: Long, onProgress: (Long, Long) -> Unit)

    suspend fun chmod(mode: Long, path: String)

    suspend fun setPermissions(path: String, permissions: Int)

    suspend fun chown(path: String, owner: String)

    override suspend fun stat(path: String): SftpEntry = getFileAttributes(path)

    override suspend fun readFile(path: String): ByteArray =
        ByteArrayOutputStream().also { download(path, it, 0L) { _, _ -> } }.toByteArray()

    override suspend fun readFile(path: String, limit: Long): ByteArray = readFile(path).limitTo(limit)

    override suspend fun writeFile(path: String, bytes: ByteArray) =
        upload(ByteArrayInputStream(bytes), bytes.size.toLong(), path) { _, _ -> }
}

/**
 * Creates [path] and each missing parent, from the top down: a directory [exists] reports is
 * kept, any other one is made with [mkdir].
 */
suspend fun createDirectories(path: String, exists: suspend (String) -> Boolean, mkdir: suspend (String) -> Unit) {
    val absolute = path.startsWith("/")
    var current = ""
    for (segment in path.split('/').filter { it.isNotEmpty() }) {
        current = if (current.isEmpty() && !absolute) segment else "$current/$segment"
        if (!exists(current)) mkdir(current)
    }
}
