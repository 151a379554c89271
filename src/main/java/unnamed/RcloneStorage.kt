package unnamed

import android.content.Context
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The Files tab's backend on an rclone remote: listing, reading and making folders run as
 * [RcloneFileTask]'s bodies; writes go through a file in the cache folder.
 */
class RcloneStorage(remote: RcloneCli, remoteName: String, context: Context) : RcloneRemote(remote, remoteName, context), Backend {
    override val label: String get() = "rclone: $remoteName"

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> run(task: RcloneFileTask): T =
        withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Any?) as T

    /** The entries of [path]; their paths are relative to the remote's root. */
    suspend fun list(path: String): List<FileEntry2> = run(RcloneFileTask(path, this, null))

    override suspend fun listDirectory(path: String): List<SftpEntry> = list(path).map {
        SftpEntry(it.name, "/" + it.path.trimStart('/'), it.isDirectory, it.size, it.modifiedTime, it.permissions, it.mimeType)
    }

    override suspend fun stat(path: String): SftpEntry {
        val trimmed = path.trim('/')
        if (trimmed.isEmpty()) return SftpEntry("", "/", true, 0L, 0L, "")
        return listDirectory(trimmed.substringBeforeLast('/', "")).firstOrNull { it.name == trimmed.substringAfterLast('/') }
            ?: throw FileNotFoundException("$remoteName:$trimmed")
    }

    override suspend fun readFile(path: String): ByteArray = run(RcloneFileTask(this, path, null, 2))

    override suspend fun readFile(path: String, limit: Long): ByteArray = readFile(path).limitTo(limit)

    override suspend fun writeFile(path: String, bytes: ByteArray) = withContext(Dispatchers.IO) {
        val temp = File.createTempFile("rclone-write-", ".bin", context.cacheDir)
        try {
            temp.writeBytes(bytes)
            remote.upload(temp.parent!!, temp.name, remoteName, path)
        } finally {
            temp.delete()
        }
    }

    override suspend fun createDirectory(path: String) {
        run<Any?>(RcloneFileTask(this, path, null, 1))
    }

    /** A folder with [recursive] goes with its contents (purge); otherwise one file. */
    override suspend fun delete(path: String, recursive: Boolean) = withContext(Dispatchers.IO) {
        val params = JSONObject().put("fs", "$remoteName:").put("remote", path.trim('/'))
        remote.rpc(if (recursive) "operations/purge" else "operations/deletefile", params)
        Unit
    }

    /** A file moves in one call; a folder is moved with its contents ([RenameFileLambda]). */
    override suspend fun rename(from: String, to: String) = withContext(Dispatchers.IO) {
        RenameFileLambda(this@RcloneStorage, from, to)()
    }
}
