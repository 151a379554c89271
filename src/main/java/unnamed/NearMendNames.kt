package unnamed

import android.util.Log

/*
 * Names that waiting files nothing else calls reach under their own shapes, joined to the
 * members that do the work.
 */

/** [ConnectionLogRepository.logEvent] under the names a reconnect trace (StateChangeCoroutine) logs with: [message] is the entry's details. */
suspend fun ConnectionLogRepository.logEvent(host: String, eventType: ConnectionStatus2, message: String) =
    logEvent(host, eventType, 0L, message, null)

/** A command run on an SSH session (the Files tab's owner lookup, OwnerNameLookup), through its client's exec. */
suspend fun SshSession.execute(command: String, timeoutMs: Long?): ExecResult = (this as SshClient).execute(command, timeoutMs)

/** A command's standard output as text. */
val ExecResult.output: String get() = String(stdout, Charsets.UTF_8)

/** Logs a failure as a warning: every part but the last joined as the message, the last as the tag. */
fun logFailure(vararg parts: Any?) {
    Log.w(parts.last().toString(), parts.dropLast(1).joinToString("") { it.toString() })
}
