/*
 * Exposes file operations over SCP. Listings come from the lister helper, transfers run on
 * Dispatchers.IO through suspend blocks, and mkdir, rm, mv, chmod and chown run as remote shell
 * commands through shell.exec. Every shell command quotes its arguments with shellQuote and puts
 * paths after `--`, so a name starting with a dash is not read as an option. A nonzero exit code
 * becomes Errors.fail carrying the trimmed stderr. Downloads handle a byte offset by discarding
 * leading bytes, openRead rejects a positive offset, and findFile resolves a path by listing its
 * parent.
 */
package unnamed

import kotlin.Function2
import java.io.File
import java.io.FileNotFoundException
import java.io.FilterOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScpTransport(@JvmField val holder: TypedHolder, @JvmField val shell: CredentialStore, @JvmField val tempDir: File) : FileSession {
    @JvmField val lister: TypedHolder = TypedHolder(shell, 18.toByte())

    override val label: String get() = "SCP"

    override suspend fun listFiles(path: String): List<SftpEntry> {
        val names = lister.listEntries(path)
        // Trimming trailing slashes before appending keeps a single separator: path "/home/" and
        // name "a.txt" give "/home/a.txt", and root "/" trims to empty, giving "/a.txt".
        return names.map { f -> SftpEntry(f.name, "${path.trimEnd('/')}/${f.name}", f.isDirectory, f.size, f.modifiedTime, f.permissions, owner = f.owner, group = f.group) }
    }

    override suspend fun download(path: String, output: OutputStream, offset: Long, onProgress: Function2<Any?, Any?, Any?>) {
        // SCP always sends the whole file, so a positive offset drops that many leading bytes.
        val sink = if (offset <= 0L) output else object : FilterOutputStream(output) {
            var skip = offset
            override fun write(b: Int) { if (skip > 0L) skip-- else out.write(b) }
            override fun write(b: ByteArray, off: Int, len: Int) {
                // Drops up to skip bytes from the front of each chunk and forwards the rest. With
                // skip 10, a 4-byte chunk is dropped whole and skip becomes 6; a following 8-byte
                // chunk then loses 6 bytes and forwards 2 from off + 6. Since n never exceeds len,
                // the Int conversion cannot overflow.
                val n = minOf(skip, len.toLong()).toInt()
                skip -= n
                out.write(b, off + n, len - n)
            }
        }
        withContext(Dispatchers.IO, SuspendBlock(this, path, onProgress, sink, null, 23.toByte()))
    }

    override suspend fun openRead(path: String, offset: Long): InputStream {
        if (offset <= 0L) {
            return withContext(Dispatchers.IO, SuspendMultiStep(this, path, null, 9.toByte()))
        }
        throw UnsupportedOperationException("SCP transport doesn't support byte-range reads. Connect via SFTP for offset > 0.")
    }

    override suspend fun upload(input: InputStream, size: Long, remotePath: String, onProgress: Function2<Any?, Any?, Any?>) {
        withContext(Dispatchers.IO, UploadBlock(this, size, onProgress, remotePath, input, null))
    }

    override suspend fun mkdirs(path: String) {
        val cmd = "mkdir -p -- ${path.shellQuote()}"
        val result = shell.exec(cmd, null)
        if (result.exitCode == 0) return
        Errors.fail("mkdir failed: ${result.stderr.trim()}")
    }

    override suspend fun remove(path: String, recursive: Boolean) {
        val cmd = if (recursive) "rm -rf -- ${path.shellQuote()}" else "rm -f -- ${path.shellQuote()}"
        val result = shell.exec(cmd, null)
        if (result.exitCode == 0) return
        Errors.fail("rm failed: ${result.stderr.trim()}")
    }

    override suspend fun move(from: String, to: String) {
        val cmd = "mv -- ${from.shellQuote()} ${to.shellQuote()}"
        val result = shell.exec(cmd, null)
        if (result.exitCode == 0) return
        Errors.fail("mv failed: ${result.stderr.trim()}")
    }

    override suspend fun chmod(path: String, mode: Int) {
        // Masking with 4095 keeps the permission bits plus setuid, setgid and sticky, printed as
        // four octal digits: mode 493 becomes "0755".
        val cmd = "chmod ${String.format("%04o", mode and 4095)} -- ${path.shellQuote()}"
        val result = shell.exec(cmd, null)
        if (result.exitCode == 0) return
        Errors.fail("chmod failed: ${result.stderr.trim()}")
    }

    override suspend fun chown(path: String, owner: String) {
        val cmd = "chown ${owner.shellQuote()} -- ${path.shellQuote()}"
        val result = shell.exec(cmd, null)
        if (result.exitCode == 0) return
        Errors.fail("chown failed: ${result.stderr.trim()}")
    }

    override suspend fun findFile(path: String): SftpEntry? {
        val trimmed = path.trimEnd('/')
        // Examples: "/var/log/" gives parent "/var" and name "log", and "/etc" gives parent "/". A
        // bare "a.txt" is looked up in "/". The path "/" trims to empty, which leaves no name and
        // throws below.
        val parent = trimmed.substringBeforeLast('/', "").ifEmpty { "/" }
        val name = trimmed.substringAfterLast('/', trimmed)
        if (name.isEmpty()) throw FileNotFoundException("Cannot derive name from path: $path")
        // A missing entry throws FileNotFoundException instead of returning null.
        return listFiles(parent).firstOrNull { it.name == name } ?: throw FileNotFoundException(path)
    }
}
