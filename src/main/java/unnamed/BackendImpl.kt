package unnamed

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A file backend in the shape the Reticulum file system has: [list], a [stat] that may find
 * nothing, [readText], a stream [read] from an offset, [mkdirs], [move] and [getLabel].
 * FileBackendResolution takes one through [BackendImplAdapter].
 */
interface BackendImpl {
    suspend fun list(path: String): MutableList<SftpEntry>

    suspend fun stat(path: String): SftpEntry?

    suspend fun readText(path: String): String

    suspend fun read(offset: Long, path: String): InputStream?

    suspend fun writeFile(path: String, data: ByteArray)

    suspend fun mkdirs(path: String)

    suspend fun delete(path: String, recursive: Boolean)

    suspend fun move(from: String, to: String)

    fun getLabel(): String
}

/** [impl] as the Files tab's [Backend]: a stat that finds nothing and a read with no stream fail. */
class BackendImplAdapter(@JvmField val impl: BackendImpl) : Backend {
    override val label: String get() = impl.getLabel()

    override suspend fun listDirectory(path: String): List<SftpEntry> = impl.list(path)

    override suspend fun stat(path: String): SftpEntry = impl.stat(path) ?: throw FileNotFoundException(path)

    override suspend fun readFile(path: String): ByteArray {
        val input = impl.read(0L, path) ?: throw IOException("Cannot read $path")
        return withContext(Dispatchers.IO) { input.use { it.readBytes() } }
    }

    override suspend fun readFile(path: String, limit: Long): ByteArray = readFile(path).limitTo(limit)

    override suspend fun writeFile(path: String, bytes: ByteArray) = impl.writeFile(path, bytes)

    override suspend fun createDirectory(path: String) = impl.mkdirs(path)

    override suspend fun delete(path: String, recursive: Boolean) = impl.delete(path, recursive)

    override suspend fun rename(from: String, to: String) = impl.move(from, to)
}
