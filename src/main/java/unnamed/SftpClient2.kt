/*
 * Wraps one SFTP channel, opened lazily by running a subsystem over a session transport, and
 * offers file operations on it: listing, stat, recursive removal, directory creation, whole,
 * capped and streamed reads, writes and renames. Every file operation first calls connect, which
 * reuses the cached channel until it reports closed, and otherwise builds and handshakes a new one
 * under a mutex. Streamed reads copy remote data into a pipe from a coroutine in the class's own
 * scope, which close cancels along with the channel. Listing and stat results pass through
 * toFileInfo, which turns raw attributes into FileInfo with an ls-style mode string.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.SftpAttributes2 as SftpAttributes

class SftpClient2(
    private val session: PathResolver,
    private val subsystem: String,
    private val arguments: String,
) {
    /**
     * Cached channel, volatile so that the unlocked fast path in connect sees a channel stored by
     * another coroutine after its handshake.
     */
    @Volatile
    private var channel: SftpClient? = null
    /**
     * Runs the background copy coroutines started by openInputStream; close cancels it.
     */
    private val scope = CommonUtils.createScope(SupervisorJob() + IoDispatcher2.ioDispatcher)
    private val mutex = Mutex()

    /**
     * Double-checked: the unlocked check skips the mutex when a live channel exists, and the
     * recheck under the lock stops two callers who both passed the first check from each starting
     * a transport. The channel is stored only after init succeeds, so a failed handshake leaves
     * nothing cached and the next call tries again.
     */
    private suspend fun connect(): SftpClient {
        channel?.takeUnless { it.closed }?.let { return it }

        return mutex.withLock {
            channel?.takeUnless { it.closed }?.let { return@withLock it }

            val shell = session.runTransport(subsystem, AndroidHelpers.splitArguments(arguments))
            val client = SftpClient(shell)
            try {
                client.init()
            } catch (e: Exception) {
                // The new client is closed before rethrowing, and the IOException carries the
                // arguments and the original cause.
                client.close()
                throw IOException("sftp-server handshake failed ($arguments): ${e.message}", e)
            }
            channel = client
            client
        }
    }

    /**
     * Clearing the channel makes any later call reconnect; cancelling the scope stops streaming
     * coroutines still copying into a pipe.
     */
    fun close() {
        channel?.close()
        channel = null
        CommonUtils.cancelScope(scope, null)
    }

    /**
     * Removes path depth-first. A missing path returns silently. A non-directory or a symbolic
     * link is removed as an entry, without following the link. A directory has its children
     * gathered, each removed recursively, and is then removed itself. Names are collected and the
     * handle closed before recursing, so only one directory handle is open at a time.
     */
    suspend fun listRecursive(path: String) {
        val client = connect()
        val attrs = try {
            client.lstat(path)
        } catch (_: FileNotFoundException) {
            return
        }
        // Permissions present (flag 4) and file type is a symbolic link (0xA000).
        val isLink = attrs.isDirectory() && (attrs.flags and 4 != 0) &&
                ((attrs.permissions and 0xF000) == 0xA000)

        if (!attrs.isDirectory() || isLink) {
            client.remove(path)
        } else {
            val handle = client.opendir(path)
            val children = ArrayList<String>()
            try {
                while (true) {
                    val page = client.readdir(handle) ?: break
                    page.forEach {
                        if (it.filename != "." && it.filename != "..") {
                            children.add(joinPath(path, it.filename))
                        }
                    }
                }
            } finally {
                client.closeHandle(handle)
            }

            children.forEach { listRecursive(it) }
            client.rmdir(path)
        }
    }

    suspend fun listDirectory(path: String): ArrayList<FileInfo> {
        // "" gives "/", "/a/b/" gives "/a/b", and "///" trims to empty and falls back to "/".
        val dirPath = if (path.isBlank()) "/" else path.trimEnd('/').ifEmpty { "/" }
        val client = connect()
        val handle = client.opendir(dirPath)
        val entries = ArrayList<SftpDirEntry>()
        try {
            while (true) {
                val page = client.readdir(handle) ?: break
                entries.addAll(page)
            }
        } finally {
            client.closeHandle(handle)
        }

        val result = ArrayList<FileInfo>(entries.size)
        val symlinkIndices = ArrayList<Int>()
        entries.forEach {
            val attrs = it.attrs
            val name = it.filename
            if (name != "." && name != "..") {
                val childPath = joinPath(dirPath, name)
                result.add(toFileInfo(attrs, name, childPath, it.longname))
                // Permissions present (flag 4) and file type is a symbolic link (0xA000).
                if ((attrs.flags and 4 != 0) &&
                    (attrs.permissions and 0xF000) == 0xA000
                ) {
                    // result.size - 1 is the index of the entry just added, so the indices stay
                    // correct while "." and ".." are skipped.
                    symlinkIndices.add(result.size - 1)
                }
            }
        }

        // Resolve symlink targets via STAT (follows symlinks).
        symlinkIndices.forEach { index ->
            try {
                val current = result[index]
                // stat follows the link. A link to a directory is replaced by a copy flagged as a
                // directory, and any failure leaves the entry as a file.
                val resolved = client.stat(current.path)
                if (resolved.isDirectory()) {
                    result[index] = FileInfo(
                        current.name,
                        current.path,
                        true,
                        current.size,
                        current.mtime,
                        current.permissions,
                        current.owner,
                        current.group
                    )
                }
            } catch (_: Exception) {
                // Broken symlink; keep as a file.
            }
        }
        return result
    }

    /**
     * Walks the path one component at a time from the root, so "a//b/" checks "/a" and then
     * "/a/b". The result is always absolute, even for a relative input. A missing component is
     * created. An existing non-directory raises an IOException that is not a
     * FileNotFoundException, so it escapes the catch.
     */
    suspend fun createDirectories(path: String) {
        val client = connect()
        var current = ""
        path.trimStart('/').split('/').filter { it.isNotEmpty() }.forEach { part ->
            current += "/$part"
            try {
                if (!client.stat(current).isDirectory()) {
                    throw IOException("$current exists and is not a directory")
                }
            } catch (_: FileNotFoundException) {
                client.mkdir(current)
            }
        }
    }

    /**
     * Returns the pipe's read end at once while a coroutine fills it with 32768-byte reads
     * starting at offset. The 64 KiB pipe buffer makes the writer wait when the caller reads
     * slowly.
     */
    suspend fun openInputStream(offset: Long, path: String): InputStream {
        val client = connect()
        val handle = client.openRead(path)
        val failure = AtomicReference<Exception?>(null)
        val pipedInputStream = object : PipedInputStream(64 * 1024) {
            override fun read(): Int {
                val b = super.read()
                // End of stream becomes an IOException when the copy recorded a failure, so a
                // cut-off transfer is not taken for a complete file.
                if (b == -1) failure.get()?.let { throw IOException(it.message, it) }
                return b
            }

            override fun read(b: ByteArray, off: Int, len: Int): Int {
                val n = super.read(b, off, len)
                if (n == -1) failure.get()?.let { throw IOException(it.message, it) }
                return n
            }
        }
        val out = PipedOutputStream(pipedInputStream)
        scope.launch {
            try {
                var fileOffset = offset
                while (true) {
                    val data = client.read(handle, fileOffset, 32768)
                    if (data == null || data.isEmpty()) {
                        break
                    }
                    out.write(data)
                    fileOffset += data.size
                }
            } catch (e: Exception) {
                // A failed transfer is reported to the reader once the buffered data is consumed.
                failure.set(e)
            } finally {
                // Closing the write end gives the reader end-of-stream, or the recorded error
                // after a failed read.
                out.close()
                // The remote handle is released whether the copy ended normally or failed.
                client.closeHandle(handle)
            }
        }
        return pipedInputStream
    }

    /**
     * Reads the whole file into memory in 32768-byte requests. The offset advances by the bytes
     * actually returned, until the server gives null or an empty block.
     */
    suspend fun readFile(path: String): ByteArray {
        val client = connect()
        val handle = client.openRead(path)
        val out = ByteArrayOutputStream()
        var offset = 0L
        try {
            while (true) {
                val data = client.read(handle, offset, 32768)
                if (data == null || data.isEmpty()) {
                    break
                }
                out.write(data)
                offset += data.size
            }
        } finally {
            client.closeHandle(handle)
        }
        return out.toByteArray()
    }

    /** The first [limit] bytes of [path] (all of it when shorter). */
    suspend fun readFile(path: String, limit: Long): ByteArray {
        val client = connect()
        val handle = client.openRead(path)
        val out = ByteArrayOutputStream()
        try {
            while (out.size() < limit) {
                // The offset is the count collected so far, and each request is capped by what
                // remains: with limit 40000, the requests are 32768 and then 7232 bytes.
                val data = client.read(handle, out.size().toLong(), minOf(32768L, limit - out.size()).toInt())
                if (data == null || data.isEmpty()) break
                out.write(data)
            }
        } finally {
            client.closeHandle(handle)
        }
        return out.toByteArray()
    }

    suspend fun createDirectory(path: String) = connect().mkdir(path)

    /** Removes [path], a folder with all it holds. */
    suspend fun delete(path: String) = listRecursive(path)

    suspend fun rename(from: String, to: String) {
        val client = connect()
        client.rename(from, to)
    }

    suspend fun stat(path: String): FileInfo {
        val attrs = connect().stat(path)
        // Last path component: "/a/b/" gives "b", "file" gives "file" through the
        // substringAfterLast default, and "/" trims to empty and falls back to "/".
        val name = path.trimEnd('/').substringAfterLast('/', path.trimEnd('/')).ifEmpty { path }
        return toFileInfo(attrs, name, path, null)
    }

    /**
     * Sends bytes in 16 KiB chunks at their own offsets, so 40000 bytes go as 16384, 16384 and
     * 7232. For an empty array the do-while still sends one zero-length write.
     */
    suspend fun writeFile(path: String, bytes: ByteArray) {
        val client = connect()
        val handle = client.openWrite(path)
        try {
            var offset = 0
            do {
                val chunk = minOf(16 * 1024, bytes.size - offset)
                client.write(handle, offset.toLong(), bytes, offset, chunk)
                offset += chunk
            } while (offset < bytes.size)
        } finally {
            client.closeHandle(handle)
        }
    }

    companion object {
        /**
         * A root or empty parent gives "/name". Otherwise trailing slashes are trimmed, so parent
         * "/a/" with name "x" gives "/a/x".
         */
        private fun joinPath(parent: String, name: String): String =
            if (parent == "/" || parent.isEmpty()) "/$name" else parent.trimEnd('/') + '/' + name

        private fun toFileInfo(
            attrs: SftpAttributes,
            name: String,
            path: String,
            longname: String?
        ): FileInfo {
            // Owner and group default to the numeric ids. When longname looks like an ls -l line,
            // with at least four fields and a ten-character first field, its third and fourth
            // fields replace them.
            var owner = attrs.uid.toString()
            var group = attrs.gid.toString()
            if (longname != null) {
                val parts = longname.trim().split(Regex("\\s+"))
                if (parts.size >= 4 && parts[0].length == 10) {
                    owner = parts[2]
                    group = parts[3]
                }
            }
            val isDir = attrs.isDirectory()
            val size = attrs.size
            // Flag 8: access/modification times present.
            val mtime = if (attrs.flags and 8 != 0) attrs.mtime else 0L
            // Flag 4: permissions present.
            val permissionMode = if (attrs.flags and 4 != 0) {
                // Builds a ten-character mode: a type letter from the file-type bits, then one
                // character per permission bit from 0x100 down to 0x001. Mode 0x41ED gives
                // "drwxr-xr-x". Without the permissions flag the string is empty.
                buildString {
                    val mode = attrs.permissions
                    val typeChar = when (mode and 0xF000) {
                        0xA000 -> 'l'
                        0x4000 -> 'd'
                        0x2000 -> 'c'
                        0x6000 -> 'b'
                        0x1000 -> 'p'
                        0xC000 -> 's'
                        else -> '-'
                    }
                    append(typeChar)
                    // Starts at the owner-read bit and halves after each of the nine characters.
                    var shift = 0x100
                    "rwxrwxrwx".forEach { c ->
                        append(if (mode and shift != 0) c else '-')
                        shift = shift shr 1
                    }
                }
            } else ""
            return FileInfo(name, path, isDir, size, mtime, permissionMode, owner, group)
        }
    }
}
