package unnamed

import android.util.Log
import java.io.IOException
import java.io.OutputStream

/**
 * The Reticulum file system's commands over rnsh (PacketChannel sessions): a command's exit status
 * comes back on stderr as HRC=<code> (ReticulumFileSystem.returnCodePattern), which is taken out of
 * the error output.
 */

fun shellQuote(word: String): String = ShellQuote.quote(word)

/** Output with CRLF line ends made LF. */
fun String.normalizeOutput(): String = replace("\r\n", "\n")

/** Runs [cmd] under `sh -c` on [fs]'s destination; its stdout, stderr and exit status (-1 when none came back). */
suspend fun runRemoteCommand(cmd: String, fs: ReticulumFileSystem): ExecResult {
    val session = fs.transport.runTransport(fs.destinationHash, listOf("sh", "-c", cmd + "\nprintf 'HRC=%s' \"\$?\" 1>&2"))
    try {
        session.send(ByteArray(0), true)
        return finishCommand(session)
    } finally {
        session.close()
    }
}

/** Copies [session]'s stdout into [output], then closes both; a failure is logged and ends the copy. */
suspend fun copySessionOutput(session: PacketChannel, output: OutputStream, path: String) {
    try {
        session.reader.collect { output.write(it) }
    } catch (e: Exception) {
        Log.w("ReticulumFileSystem", "read of $path failed", e)
    } finally {
        runCatching { output.close() }
        session.close()
    }
}

/** Feeds [bytes] to [session]'s stdin and ends it; fails when the script's status is not 0. */
suspend fun writeBytesToSession(bytes: ByteArray, session: PacketChannel, path: String) {
    var offset = 0
    while (offset < bytes.size) {
        val end = minOf(offset + 16 * 1024, bytes.size)
        session.send(bytes.copyOfRange(offset, end))
        offset = end
    }
    session.send(ByteArray(0), true)
    val result = finishCommand(session)
    if (result.exitCode != 0) {
        throw IOException("write " + path + " failed (rc=" + result.exitCode + "): " + result.errorOutput.trim())
    }
}

/** Reads [session]'s stdout and stderr to their ends and takes the HRC status out of stderr. */
private suspend fun finishCommand(session: PacketChannel): ExecResult {
    val stdout = session.readPacket(0) as ByteArray
    val stderr = String(session.readPacket(1) as ByteArray, Charsets.UTF_8)
    val status = ReticulumFileSystem.returnCodePattern.findAll(stderr).lastOrNull()
    val code = status?.groupValues?.get(1)?.toInt() ?: -1
    val errors = if (status == null) stderr else stderr.removeRange(status.range)
    return ExecResult(errors, code, stdout)
}
