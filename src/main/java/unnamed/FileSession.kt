package unnamed

import kotlin.Function2
import java.io.InputStream
import java.io.OutputStream

/**
 * The file operations a remote session offers the Files tab, as ScpTransport gives them: list,
 * read, write, make, remove, move and change entries by path. [onProgress] gets (done, total).
 */
interface FileSession {
    val label: String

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
}
