/*
 * Wraps a JSch ChannelSftp as an ExportService, running each blocking channel call inside
 * withContext(Dispatchers.IO) so suspending callers do not block their own thread. The adapter
 * keeps no state of its own: connection status, working directory and transfer behaviour all come
 * from the wrapped channel, so connect has to succeed before the file operations can work.
 */
package unnamed

import com.jcraft.jsch.ChannelSftp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.InputStream
import java.io.OutputStream

class SftpSessionAdapter(val sftp: ChannelSftp): ExportService {
    override val isConnected: Boolean
        get() = sftp.isConnected

    /**
     * The target argument is not used; the channel connects using only the timeout, which JSch
     * reads in milliseconds.
     */
    override suspend fun connect(target: String, timeout: Int) = withContext(Dispatchers.IO) {
            sftp.connect(timeout)
    }

    /**
     * The stat result is discarded, so returning normally means the path exists, and a missing
     * path surfaces as the exception stat throws.
     */
    override suspend fun exists(path: String) {
        withContext(Dispatchers.IO) {
            sftp.stat(path)
        }
    }

    override suspend fun stat(path: String) = withContext(Dispatchers.IO) {
        sftp.stat(path)
    }

    /**
     * The channel's current remote working directory is reported as the root.
     */
    override suspend fun discoverRoot(): String {
        return withContext(Dispatchers.IO) {
            sftp.pwd()
        }
    }

    override suspend fun upload(source: InputStream, length: Long, dest: String, collision: CollisionPolicy, callback: (Long, Long) -> Unit) {
        withContext(Dispatchers.IO) {
            // Only CollisionPolicy.RESUME maps to JSch resume mode; every other policy overwrites
            // the destination.
            sftp.put(source, dest, if (collision == CollisionPolicy.RESUME) ChannelSftp.RESUME else ChannelSftp.OVERWRITE)
        }
    }

    override suspend fun download(path: String, source: OutputStream, callback: (Long, Long) -> Unit) {
        withContext(Dispatchers.IO) {
            sftp.get(path, source)
        }
    }

    override suspend fun listEntries(path: String, callback: (ChannelSftp.LsEntry) -> Unit) {
        withContext(Dispatchers.IO) {
            // ls returns a raw Vector, so each element is cast to LsEntry before it goes to the
            // callback, one call per entry in the order ls gives them.
            for (entry in sftp.ls(path)) {
                callback(entry as ChannelSftp.LsEntry)
            }
        }
    }

    override suspend fun makeDir(path: String) = withContext(Dispatchers.IO) {
        sftp.mkdir(path)
    }

    override suspend fun remove(path: String) = withContext(Dispatchers.IO) {
        sftp.rm(path)
    }

    override suspend fun rename(from: String, to: String) = withContext(Dispatchers.IO) {
        sftp.rename(from, to)
    }

    /**
     * The returned stream starts reading the remote file offset bytes in, and the null argument
     * means no progress monitor is attached.
     */
    override suspend fun openStream(offset: Long, path: String): InputStream = withContext(Dispatchers.IO) {
        sftp.get(path, null, offset)
    }

    override fun close() {
        try {
            sftp.disconnect()
        } catch (e: Exception) {
            // failures while disconnecting are ignored
        }
    }
}
