package unnamed

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A file backend in the shape the SAF folder backend (ContentFileSystem) has, its suspending calls
 * written with the frame among the parameters: [list], [openStream] from an offset, [write],
 * [createFile], [createDirectory], [exists], [delete], [move] and [getLabel].
 * FileBackendResolution takes one through [StorageBackendAdapter].
 */
interface StorageBackend {
    fun move(source: String, target: String, continuation: ContinuationFrame): Any?

    fun list(path: String, continuation: ContinuationFrame): Any?

    fun openStream(offset: Long, continuation: ContinuationFrame, path: String): Any?

    fun delete(path: String, continuation: ContinuationFrame): Any?

    fun write(continuation: ContinuationFrame, path: String, bytes: ByteArray): Any?

    fun getLabel(): String

    fun createFile(path: String, continuation: ContinuationFrame): Any?

    fun createDirectory(continuation: ContinuationFrame, path: String, recursive: Boolean): Any?

    fun exists(path: String, continuation: ContinuationFrame): Any?
}

/** [impl] as the Files tab's [Backend]; an entry's details come from its folder's listing. */
class StorageBackendAdapter(@JvmField val impl: StorageBackend) : Backend {
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> call(block: (ContinuationFrame) -> Any?): T =
        suspendCoroutineUninterceptedOrReturn<Any?> { block(PassFrame(it)) } as T

    override val label: String get() = impl.getLabel()

    override suspend fun listDirectory(path: String): List<SftpEntry> = call { impl.list(path, it) }

    override suspend fun stat(path: String): SftpEntry {
        val normal = PathUtils.normalizePath(path)
        if (normal == "/") return SftpEntry("/", "/", true, 0L, 0L, "")
        val parent = normal.substringBeforeLast('/').ifEmpty { "/" }
        return listDirectory(parent).firstOrNull { it.path == normal } ?: throw FileNotFoundException(path)
    }

    override suspend fun readFile(path: String): ByteArray = readFile(path, Long.MAX_VALUE)

    override suspend fun readFile(path: String, limit: Long): ByteArray {
        val input = call<InputStream?> { impl.openStream(0L, it, path) } ?: throw IOException("Cannot open $path")
        return withContext(Dispatchers.IO) { input.use { it.readNBytes(minOf(limit, Int.MAX_VALUE - 8L).toInt()) } }
    }

    override suspend fun writeFile(path: String, bytes: ByteArray) {
        call<Any?> { impl.write(it, path, bytes) }
    }

    override suspend fun createDirectory(path: String) {
        call<Any?> { impl.createDirectory(it, path, true) }
    }

    override suspend fun delete(path: String, recursive: Boolean) {
        call<Any?> { impl.delete(path, it) }
    }

    override suspend fun rename(from: String, to: String) {
        call<Any?> { impl.move(from, to, it) }
    }
}
