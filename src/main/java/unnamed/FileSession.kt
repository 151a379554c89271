package unnamed

import kotlin.Function2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

/**
 * The file operations a remote session offers the Files tab, as ScpTransport gives them: list,
 * read, write, make, remove, move and change entries by path. [onProgress] gets (done, total).
 */
interface FileSession : Backend {
    override val label: String

    suspend fun listFiles(path: String): List<SftpEntry>

    suspend fun download(path: String, output: OutputStream, offset: Long, onProgress: Function2<Any?, Any?, Any?>)

    suspend fun openRead(path: String, offset: Long): InputStream

    suspend fun upload(input: InputStream, size: Long, remotePath: String, onProgress: Function2<Any?, Any?, Any?>)

    suspend fun mkdirs(path: String)

    suspend fun remove(path: String, recursive: Boolean)

    suspend fun move(from: String, to: String)

    suspend fun chmod(path: String, mode: Int)

    suspend fun chown(path: String, owner: String)

    suspend fun findFile(path: String): SftpEntry?

    override suspend fun listDirectory(path: String): List<SftpEntry> = listFiles(path)

    override suspend fun stat(path: String): SftpEntry = findFile(path) ?: throw FileNotFoundException(path)

    override suspend fun readFile(path: String): ByteArray =
        ByteArrayOutputStream().also { download(path, it, 0L) { _, _ -> null } }.toByteArray()

    override suspend fun readFile(path: String, limit: Long): ByteArray = readFile(path).limitTo(limit)

    override suspend fun writeFile(path: String, bytes: ByteArray) =
        upload(ByteArrayInputStream(bytes), bytes.size.toLong(), path) { _, _ -> null }

    override suspend fun createDirectory(path: String) = mkdirs(path)

    override suspend fun delete(path: String, recursive: Boolean) = remove(path, recursive)

    override suspend fun rename(from: String, to: String) = move(from, to)
}
