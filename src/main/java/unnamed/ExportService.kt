package unnamed

import com.jcraft.jsch.ChannelSftp
import com.jcraft.jsch.SftpATTRS
import java.io.InputStream
import java.io.OutputStream

/**
 * A remote file store reached over SFTP: the calls [SftpSessionAdapter] makes on a JSch channel,
 * and the names other callers give two of them ([deleteToRecycleBin], [export]).
 */
interface ExportService {
    val isConnected: Boolean

    suspend fun connect(target: String, timeout: Int)

    suspend fun exists(path: String)

    suspend fun stat(path: String): SftpATTRS

    suspend fun discoverRoot(): String

    suspend fun upload(source: InputStream, length: Long, dest: String, collision: CollisionPolicy, callback: (Long, Long) -> Unit)

    suspend fun download(path: String, source: OutputStream, callback: (Long, Long) -> Unit)

    suspend fun listEntries(path: String, callback: (ChannelSftp.LsEntry) -> Unit)

    suspend fun makeDir(path: String)

    suspend fun remove(path: String)

    suspend fun rename(from: String, to: String)

    suspend fun openStream(offset: Long, path: String): InputStream

    fun close()

    /** Removes [path] (the name the path lambdas call [remove] by). */
    suspend fun deleteToRecycleBin(path: String) = remove(path)

    /**
     * Copies the remote file at [path] into [stream] ([download] under the export job's name);
     * [callback] gets the bytes copied so far.
     */
    suspend fun export(path: String, stream: OutputStream, callback: (Long) -> Unit) =
        download(path, stream) { done, _ -> callback(done) }
}

/** Whether the stat result is a directory (JSch calls it isDir). */
val SftpATTRS.isDirectory: Boolean
    get() = isDir
