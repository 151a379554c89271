package unnamed

import android.content.Context
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The Files tab's backend on the device's own files ("local"): paths are absolute. */
class LocalFileSystem(@JvmField val context: Context) : Backend {
    override val label: String = "Local"

    private fun entry(file: File) = SftpEntry(
        file.name, file.path, file.isDirectory, if (file.isDirectory) 0L else file.length(), file.lastModified() / 1000,
        "", isSymlink = java.nio.file.Files.isSymbolicLink(file.toPath()),
    )

    private fun existing(path: String) = File(path).also { if (!it.exists()) throw FileNotFoundException(path) }

    override suspend fun listDirectory(path: String): List<SftpEntry> = withContext(Dispatchers.IO) {
        (existing(path).listFiles() ?: throw IOException("Cannot list $path")).map(::entry)
    }

    override suspend fun stat(path: String): SftpEntry = withContext(Dispatchers.IO) { entry(existing(path)) }

    override suspend fun readFile(path: String): ByteArray = withContext(Dispatchers.IO) { existing(path).readBytes() }

    override suspend fun readFile(path: String, limit: Long): ByteArray = withContext(Dispatchers.IO) {
        existing(path).inputStream().use { it.readNBytes(limit.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()) }
    }

    override suspend fun writeFile(path: String, bytes: ByteArray) = withContext(Dispatchers.IO) {
        File(path).apply { parentFile?.mkdirs() }.writeBytes(bytes)
    }

    override suspend fun createDirectory(path: String) = withContext(Dispatchers.IO) {
        if (!File(path).mkdirs() && !File(path).isDirectory) throw IOException("Cannot create $path")
    }

    override suspend fun delete(path: String, recursive: Boolean) = withContext(Dispatchers.IO) {
        val file = existing(path)
        if (!(if (recursive) file.deleteRecursively() else file.delete())) throw IOException("Cannot delete $path")
    }

    override suspend fun rename(from: String, to: String) = withContext(Dispatchers.IO) {
        if (!existing(from).renameTo(File(to))) throw IOException("Cannot rename $from to $to")
    }
}
