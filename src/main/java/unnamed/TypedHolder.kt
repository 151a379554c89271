package unnamed

import kotlin.Function2
import com.jcraft.jsch.ChannelExec
import com.jcraft.jsch.Session
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * SCP over a connected JSch [session] ("scp -f" fetches a file, "scp -t" sends one), or, built
 * with a shell and kind 18, a lister that runs `ls` on that shell and reads its lines as entries.
 */
class TypedHolder private constructor(
    @JvmField val session: Session?,
    @JvmField val shell: CredentialStore?,
    @JvmField val kind: Byte,
) {
    constructor(session: Session) : this(session, null, 0.toByte())

    constructor(shell: CredentialStore, kind: Byte) : this(null, shell, kind)

    /** The entries of directory [path] ("." and ".." left out), times in epoch seconds. */
    suspend fun listEntries(path: String): List<SftpEntry> {
        val result = shell!!.exec("ls -la --time-style=+%s -- ${path.shellQuote()}", null)
        if (result.exitCode != 0) throw failure(path, result.stderr.trim())
        return String(result.stdout, Charsets.UTF_8).lines().mapNotNull { line ->
            // perms, links, owner, group, size, time, name; a link's name is followed by " -> target".
            val f = line.trim().split(Regex("\\s+"), 7)
            if (f.size < 7 || f[0].length < 10) return@mapNotNull null
            val name = if (f[0][0] == 'l') f[6].substringBefore(" -> ") else f[6]
            if (name == "." || name == "..") return@mapNotNull null
            SftpEntry(name, name, f[0][0] == 'd', f[4].toLongOrNull() ?: 0L, f[5].toLongOrNull() ?: 0L, f[0],
                owner = f[2], group = f[3], isSymlink = f[0][0] == 'l')
        }
    }

    /** Copies remote file [path] into [output], reporting (done, total) to [onProgress]. */
    fun download(path: String, output: OutputStream, onProgress: Function2<Any?, Any?, Any?>) {
        scp("scp -f ${path.shellQuote()}") { input, out ->
            out.write(0); out.flush()
            while (true) {
                val header = readLine(input, path)
                when (header[0]) {
                    'T' -> { out.write(0); out.flush() }
                    'C' -> {
                        val total = header.split(' ')[1].toLong()
                        out.write(0); out.flush()
                        copy(input, output, total, onProgress)
                        readAck(input, path)
                        out.write(0); out.flush()
                        return@scp
                    }
                    else -> throw IOException("Unexpected SCP header: $header")
                }
            }
        }
    }

    /** Writes [size] bytes of [input] to remote file [remotePath], reporting (done, total). */
    fun upload(input: InputStream, size: Long, remotePath: String, onProgress: Function2<Any?, Any?, Any?>) {
        scp("scp -t ${remotePath.shellQuote()}") { from, out ->
            readAck(from, remotePath)
            out.write("C0644 $size ${remotePath.trimEnd('/').substringAfterLast('/')}\n".toByteArray(Charsets.UTF_8))
            out.flush()
            readAck(from, remotePath)
            copy(input, out, size, onProgress)
            out.write(0); out.flush()
            readAck(from, remotePath)
        }
    }

    private fun scp(command: String, body: (InputStream, OutputStream) -> Unit) {
        val channel = session!!.openChannel("exec") as ChannelExec
        channel.setCommand(command)
        val input = channel.inputStream
        val out = channel.outputStream
        try {
            channel.connect(SshClient.CONNECT_TIMEOUT_MS)
            body(input, out)
        } finally {
            channel.disconnect()
        }
    }

    private fun copy(from: InputStream, to: OutputStream, total: Long, onProgress: Function2<Any?, Any?, Any?>) {
        val buf = ByteArray(32768)
        var done = 0L
        while (done < total) {
            val n = from.read(buf, 0, minOf(buf.size.toLong(), total - done).toInt())
            if (n < 0) throw IOException("SCP stream ended after $done of $total bytes")
            to.write(buf, 0, n)
            done += n
            onProgress.invoke(done, total)
        }
        to.flush()
    }

    /** 0 is success; 1 and 2 carry an error line; the end of the stream is a failure too. */
    private fun readAck(input: InputStream, path: String) {
        when (val b = input.read()) {
            0 -> return
            1, 2 -> throw failure(path, readLine(input, path))
            else -> throw IOException("SCP protocol error ($b)")
        }
    }

    private fun readLine(input: InputStream, path: String): String {
        val sb = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) throw IOException("SCP stream closed")
            if (c == '\n'.code) break
            // A leading 1 or 2 is an error line from the remote scp.
            if (sb.isEmpty() && (c == 1 || c == 2)) throw failure(path, readLine(input, path))
            sb.append(c.toChar())
        }
        return sb.toString()
    }

    private fun failure(path: String, message: String): IOException =
        if (message.contains("No such file")) FileNotFoundException("$path: $message") else IOException(message)
}
