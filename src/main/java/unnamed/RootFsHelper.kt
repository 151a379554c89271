package unnamed

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sh.haven.feature.sftp.root.RootFsDaemon

/**
 * Runs remote filesystem operations against a root daemon session, moving file contents in
 * 64 KiB chunks.
 */
open class RootFsHelper(context: Context) {

    @Volatile
    var cachedRoot: RootFsSession? = null

    val contextHolder: ContextHolder2 = ContextHolder2(context, 6)

    // Serializes the request/response round-trips on the daemon session.
    val mutex: Mutex2 = Mutex2()

    /** Reads the whole file at `path` chunk by chunk until the daemon returns an empty chunk. */
    suspend fun readFileBytes(path: String): ByteArray {
        val baos = ByteArrayOutputStream()
        var offset = 0L
        while (true) {
            val chunk = runOnIo(ReadChunkCall(offset, this, path))
            // An empty chunk marks end of file. The offset advances by the bytes actually
            // returned, so short chunks are fine.
            if (chunk.isEmpty()) break
            baos.write(chunk)
            offset += chunk.size.toLong()
        }
        return baos.toByteArray()
    }

    /** Runs [call] against the daemon session on the IO dispatcher. */
    suspend fun <T> runOnIo(call: (RootFsSession) -> T): T = withContext(Dispatchers.IO) {
        mutex.withLock {
            // The session is opened on first use inside the lock, so concurrent callers never open
            // two. It is then reused by later calls.
            val session = cachedRoot ?: contextHolder.openSession().also { cachedRoot = it }
            call(session)
        }
    }

    /** Writes `data` to `path`, truncating it first, in chunks of at most 64 KiB. */
    suspend fun writeFileBytes(path: String, data: ByteArray) {
        // This opens with append off, so an empty data array still leaves an empty file.
        runOnIo(OpenWriteCall(path, false, this))
        var offset = 0L
        while (offset < data.size) {
            val start = offset.toInt()
            // For example, 150000 bytes go out as 65536, 65536 and 18928.
            val count = minOf(65536, data.size - start)
            val copy = data.copyOfRange(start, start + count)
            runOnIo(WriteChunkCall(path, offset, copy, this))
            offset += count.toLong()
        }
    }

    /**
     * Streams `input` to `path` in chunks, writing from `startOffset`. [append] continues a prior
     * partial write; otherwise the file is truncated/created. After each chunk [onProgress] gets the
     * number of bytes written by this call so far.
     */
    suspend fun copyStream(
        path: String,
        input: InputStream,
        append: Boolean,
        startOffset: Long,
        onProgress: ((Long) -> Unit)?,
    ) {
        runOnIo(OpenWriteCall(path, append, this))
        val buf = ByteArray(65536)
        var offset = startOffset
        var written = 0L
        while (true) {
            // A blocking read runs outside the mutex, so the daemon lock is not held while waiting
            // on input.
            val got = withContext(Dispatchers.IO) { input.read(buf) }
            // A negative count means end of stream. The input is not closed here.
            if (got < 0) return
            // A zero-byte read sends nothing and reads again.
            if (got != 0) {
                // The shared buffer is passed as is only when full. runOnIo has finished with it
                // before the next read overwrites it.
                val payload = if (got == buf.size) buf else buf.copyOf(got)
                runOnIo(WriteChunkCall(path, offset, payload, this))
                offset += got.toLong()
                written += got.toLong()
                onProgress?.invoke(written)
            }
        }
    }

    companion object {
        /**
         * Reads one daemon status byte: 0 is OK, 1 throws a [FileNotFoundException] carrying the
         * daemon's message, anything else is reported as an error.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun DataInputStream.checkRootStatus() {
            val status = readByte()
            when (status.toInt()) {
                0 -> return
                1 -> throw FileNotFoundException(RootFsDaemon.readString(this))
                // Status 2 consumes the daemon's message before reporting, keeping the stream
                // aligned.
                2 -> Logger3.ioError(RootFsDaemon.readString(this))
                else -> Logger3.ioError("Unexpected root RPC status: $status")
            }
        }

        /** Converts a daemon entry into a file entry. */
        @JvmStatic
        fun buildOptions(entry: RootConfig): FileEntry2 = FileEntry2(
            entry.name,
            entry.path,
            entry.isDirectory,
            entry.size,
            entry.modifiedAt,
            entry.permissions,
            owner = entry.owner,
            group = entry.group,
            isSymlink = entry.isSymlink,
            symlinkTarget = entry.symlinkTarget,
        )
    }
}
