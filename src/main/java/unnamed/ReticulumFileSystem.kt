/*
 * Provides file operations on a remote host reached through a Reticulum transport by sending shell
 * command strings and turning their text output or exit code into results. Listing and stat run ls
 * and parse its long-format lines with parseEntry, while mkdir, delete, move and whole-file reads
 * go through runCommand, which bounds the time and turns a non-zero exit code into an IOException.
 * Streamed reads and writes open a raw transport session instead: read pipes cat output to the
 * caller from a coroutine on the shared IO scope, and writeFile feeds a generated script into sh.
 * Every path is passed through shellQuote before it enters a command.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import kotlin.math.min

/**
 * Remote filesystem backend served over Reticulum. Every file op is built on
 * remote shell commands (ls / cat / mkdir / rm / mv) whose output is parsed.
 */
class ReticulumFileSystem(
    val transport: ReticulumHolder,
    val destinationHash: String,
) : BackendImpl {
    /** Over a transport known only as a [PathResolver] (the file-backend registry's). */
    constructor(transport: PathResolver, destinationHash: String) :
        this(transport as? ReticulumHolder ?: object : ReticulumHolder, PathResolver by transport {}, destinationHash)

    companion object {
        // Matches the HRC=<exit code> marker that the script built by writeFile prints to standard
        // error.
        @JvmField
        val returnCodePattern = Regex("HRC=(-?\\d+)")

        // Splits into at most 9 fields so a name containing spaces stays whole in field 8; lines
        // with fewer fields, such as error text, give null. For example, "drwxr-xr-x 2 u g 4096
        // Jan 1 12:00 my dir" under "/home/" gives name "my dir", path "/home/my dir", isDir true
        // and size 4096. An unparsable size becomes 0 and mtime is not parsed.
        fun parseEntry(line: String, parentPath: String): SftpEntry? {
            val fields = line.trim().split(Regex("\\s+"), 9)
            if (fields.size < 9) return null
            val modeBits = fields[0].firstOrNull() ?: return null
            val isDir = modeBits == 'd'
            val isLink = modeBits == 'l'
            val size = fields[4].toLongOrNull() ?: 0L
            var name = fields[8]
            if (isLink) name = name.substringBefore(" -> ")
            if (name.isEmpty()) return null
            // A root or empty parent gives "/name"; otherwise trailing slashes are trimmed so no
            // double slash appears.
            val path = if (parentPath == "/" || parentPath.isEmpty()) "/$name"
            else parentPath.trimEnd('/') + "/" + name
            return SftpEntry(
                name = name,
                path = path,
                isDir = isDir,
                size = size,
                mtime = 0L,
                permissions = fields[0],
                owner = fields[2],
                group = fields[3],
            )
        }
    }

    /**
     * SupervisorJob keeps one failed copy coroutine from cancelling the others, and Dispatchers.IO
     * suits the blocking pipe writes.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override suspend fun list(path: String): MutableList<SftpEntry> {
        var dir = path
        // A blank path lists the root.
        if (dir.isBlank()) dir = "/"
        val cmd = "ls -la " + shellQuote(dir)
        val r = runCommand(cmd, 120000L, false).content.normalizeOutput()
        val entries = ArrayList<SftpEntry>()
        for (raw in r.lineSequence()) {
            if (raw.isBlank() || raw.startsWith("total ")) continue
            val e = parseEntry(raw, dir) ?: continue
            // ls -a includes "." and "..", which are dropped.
            if (e.name != "." && e.name != "..") entries.add(e)
        }
        return entries
    }

    override suspend fun stat(path: String): SftpEntry? {
        // -d makes a directory describe itself instead of its contents, and tolerateNotFound lets
        // a non-zero exit reach the FileNotFoundException below with stderr or the code.
        val result = runCommand("ls -lad " + shellQuote(path), 120000L, true)
        if (result.exitCode != 0) {
            val detail = result.errorOutput
            throw FileNotFoundException(
                "stat " + path + ": " + (if (detail.isBlank()) "rc=" + result.exitCode else detail)
            )
        }
        val line = result.content.normalizeOutput().lineSequence()
            .firstOrNull { !it.isBlank() && !it.startsWith("total ") }
            ?: throw FileNotFoundException(path)
        // For example, "/a/b/" gives "/a", while "/a" gives "", which the next line maps to "/".
        val parent = path.trimEnd('/').substringBeforeLast('/', "/")
        val entry = parseEntry(line, if (parent.isNotEmpty()) parent else "/")
        if (entry != null) {
            val trimmed = path.trimEnd('/')
            // For "/" the trimmed path is empty, so the caller's path is used as the name.
            val name = trimmed.substringAfterLast('/', trimmed)
            return entry.copy(name = if (name.isEmpty()) path else name, path = path)
        }
        Logger3.fail("could not parse stat for " + path)
        return null
    }

    override suspend fun readText(path: String): String {
        val cmd = "cat " + shellQuote(path)
        return runCommand(cmd, 300000L, false).content
    }

    override suspend fun read(offset: Long, path: String): InputStream? {
        // A positive offset logs and returns null; zero and negative offsets read from the start.
        offset.takeIf { it > 0 }?.let {
            Logger3.unsupported("Reticulum backend does not support non-zero read offset")
            return null
        }

        val session = transport.runTransport(destinationHash, listOf("sh", "-c", "cat " + shellQuote(path)))
        // The 64 KiB buffer fills when the caller stops reading, blocking the copying coroutine
        // until it reads again.
        val input = PipedInputStream(65536)
        val output = PipedOutputStream(input)

        // Launched on the class scope, not the caller's, so the copy outlives this suspend call.
        scope.launch {
            copySessionOutput(session, output, path)
        }

        return input
    }

    override suspend fun writeFile(path: String, data: ByteArray) {
        // The content is written as octal-escaped printf chunks: the first chunk
        // truncates the file, every later chunk appends to it.
        val chunkSize = 512
        val sb = StringBuilder()
        var first = true
        var offset = 0
        // loop so empty case also runs once (creates/truncates the file)
        while (first || offset < data.size) {
            // For example, 1,200 bytes give chunks 0–512, 512–1024 and 1024–1200, so three printf
            // lines.
            val end = min(offset + chunkSize, data.size)
            val sbTmp = StringBuilder((end - offset) * 4)
            sbTmp.append("printf '")
            var i = offset
            while (i < end) {
                // Each byte becomes a three-digit octal escape, so the format has no quote or
                // percent characters: 255 gives \377 and 65 gives \101.
                val b = data[i].toInt() and 0xFF
                sbTmp.append('\\')
                sbTmp.append('0' + ((b shr 6) and 7))
                sbTmp.append('0' + ((b shr 3) and 7))
                sbTmp.append('0' + (b and 7))
                i++
            }
            sb.append(sbTmp.toString())
            sb.append(if (first) "' > " else "' >> ")
            sb.append(shellQuote(path)).append('\n')
            first = false
            offset = end
        }
        // Reports the exit status of the last printf only, then exits so the remote shell ends.
        sb.append("printf 'HRC=%s' \"\$?\" 1>&2\nexit\n")
        val script = sb.toString()
        val session = transport.runTransport(destinationHash, listOf("sh"))
        val bytes = script.toByteArray(Charsets.UTF_8)
        try {
            // The whole transfer is bounded at five minutes, and the finally block closes the
            // session even on timeout or failure.
            withTimeout(300000L) {
                writeBytesToSession(bytes, session, path)
            }
        } finally {
            session.close()
        }
    }

    override suspend fun mkdirs(path: String) {
        val cmd = "mkdir -p " + shellQuote(path)
        runCommand(cmd, 120000L, false)
    }

    override suspend fun delete(path: String, recursive: Boolean) {
        val cmd = if (recursive) "rm -rf " + shellQuote(path)
        else "rm -f " + shellQuote(path) + " 2>/dev/null || rmdir " + shellQuote(path)
        runCommand(cmd, 120000L, false)
    }

    override suspend fun move(from: String, to: String) {
        val cmd = "mv " + shellQuote(from) + " " + shellQuote(to)
        runCommand(cmd, 120000L, false)
    }

    /**
     * Runs [cmd] on the remote shell within [timeoutMs]. Unless [tolerateNotFound]
     * is set, a non-zero exit code throws an [IOException].
     */
    suspend fun runCommand(
        cmd: String,
        timeoutMs: Long = 120000L,
        tolerateNotFound: Boolean = false,
    ): ExecResult {
        val r = withTimeout(timeoutMs) {
            runRemoteCommand(cmd, this@ReticulumFileSystem)
        }
        // When tolerateNotFound is set, any non-zero code is returned for the caller to inspect.
        if (r.exitCode != 0 && !tolerateNotFound) {
            throw IOException(
                "reticulum: '" + cmd + "' failed (rc=" + r.exitCode +
                    "): " + r.errorOutput.trim().toString()
            )
        }
        return r
    }

    override fun getLabel(): String {
        return "Reticulum"
    }
}
