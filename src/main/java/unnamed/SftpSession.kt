package unnamed

import com.jcraft.jsch.ChannelSftp
import com.jcraft.jsch.SftpATTRS
import com.jcraft.jsch.SftpException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * One SFTP channel ([sftp], JSch's ChannelSftp) on a connected SSH session, with the calls the
 * file backends make on it. A ChannelSftp serves one request at a time, so the calls take turns;
 * they run on the IO dispatcher. A missing path fails with FileNotFoundException, any other SFTP
 * failure with IOException.
 */
class SftpSession(@JvmField val sftp: ChannelSftp) {
    private val lock = Mutex()

    val isConnected: Boolean get() = sftp.isConnected

    private suspend fun <T> call(block: ChannelSftp.() -> T): T = lock.withLock {
        withContext(Dispatchers.IO) {
            try {
                sftp.block()
            } catch (e: SftpException) {
                val text = e.message ?: "SFTP status ${e.id}"
                throw if (e.id == ChannelSftp.SSH_FX_NO_SUCH_FILE) FileNotFoundException(text) else IOException(text, e)
            }
        }
    }

    /** Hands each entry of directory [path] to [onEntry], "." and ".." left out. */
    suspend fun list(path: String, onEntry: (SftpFileAttributes) -> Unit) {
        val entries = ArrayList<SftpFileAttributes>()
        call {
            ls(path) { entry ->
                if (entry.filename != "." && entry.filename != "..") entries.add(attributesOf(entry.filename, entry.attrs))
                ChannelSftp.LsEntrySelector.CONTINUE
            }
        }
        entries.forEach(onEntry)
    }

    /** The attributes of [path], symlinks followed; the name is the path's last segment. */
    suspend fun stat(path: String): SftpFileAttributes =
        attributesOf(path.trimEnd('/').substringAfterLast('/'), call { stat(path) })

    suspend fun exists(path: String): Boolean = try {
        stat(path); true
    } catch (_: FileNotFoundException) {
        false
    }

    suspend fun mkdir(path: String) = call { mkdir(path) }

    suspend fun delete(path: String) = call { rm(path) }

    suspend fun removeDirectory(path: String) = call { rmdir(path) }

    suspend fun rename(from: String, to: String) = call { rename(from, to) }

    suspend fun chmod(mode: Long, path: String) = call { chmod(mode.toInt(), path) }

    suspend fun setPermissions(path: String, permissions: Int) = call { chmod(permissions, path) }

    /** Writes [input] ([size] bytes, -1 when unknown) to [remotePath], reporting (done, total). */
    suspend fun upload(input: InputStream, size: Long, remotePath: String, mode: WriteMode, onProgress: (Long, Long) -> Unit) =
        call { put(input, remotePath, TransferProgressMonitor(size, onProgress), mode.jschMode) }

    /** Copies [path] into [output], reporting (done, total). */
    suspend fun download(path: String, output: OutputStream, onProgress: (Long, Long) -> Unit) =
        call { get(path, output, TransferProgressMonitor(-1L, onProgress)) }

    fun close() = sftp.disconnect()

    private fun attributesOf(name: String, attrs: SftpATTRS) = SftpFileAttributes(
        filename = name,
        isDirectory = attrs.isDir,
        isSymlink = attrs.isLink,
        size = attrs.size,
        modifiedTimeSeconds = attrs.mTime.toLong(),
        permissions = attrs.permissionsString,
    )
}
