/*
 * Holds unrelated suspend helpers for connections, port forwarding and remote copies.
 * awaitConnectTimeout waits a fixed time and sets an error if a connection is still pending;
 * reportConnectFailure runs failure handling on the session's pty channel unless that channel has
 * already closed; relayChannel passes its arguments straight to the manager; copyEntry runs a
 * remote cp and reports the result as a three-way value.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.net.Socket

class RemoteCommandTask {
    suspend fun awaitConnectTimeout(
        viewModel: ConnectionsViewModel,
        rcloneTimeoutMessage: String,
        selectedId: MutableState<Any?>,
        profiles: StateHolder2,
    ) {
        // With nothing selected no timer runs.
        val id = selectedId.value ?: return
        val isRclone = profiles.value.find { it.id == id }?.isRcloneType == true
        // Rclone profiles wait 300 seconds, all others 20; an id not found in the list counts as
        // non-rclone.
        delay(if (isRclone) 300_000L else 20_000L)
        // The error is set only if a connection attempt is still pending after the wait.
        if (viewModel.connectingState.value != null) {
            val msg = if (isRclone) rcloneTimeoutMessage
            else "Connection timed out — check host, port, and credentials"
            viewModel.connectError.value = msg
        }
    }

    suspend fun reportConnectFailure(
        forwarder: RemoteForwarder,
        rule: ForwardRule,
        entry: ForwardEntry,
        code: Int,
        error: Exception,
    ) {
        // Nothing is run once the channel has recorded a failure.
        if (forwarder.session.ptyChannel.closeCause != null) return
        forwarder.session.ptyChannel.runExclusive(null) {
            forwarder.unlockAfterAuthentication(rule, entry, code, error)
        }
    }

    internal suspend fun relayChannel(
        manager: PortForwardManager,
        filterChar: String,
        delimiter: String,
        index: Int,
        stream: Socket,
    ) {
        manager.relay(filterChar, delimiter, index, stream)
    }

    /**
     * Returns false on success, true in mode 1 when the failure looks like the account has no
     * usable shell, and null after reporting any other failure.
     */
    internal suspend fun copyEntry(entry: SftpEntry, target: String, session: SshSession, mode: Int): Boolean? {
        // Both paths are shell-quoted, and "--" stops cp from reading a path that starts with '-'
        // as an option.
        val command = "cp -Rfp -- ${ShellQuoting.quote(entry.path)} ${ShellQuoting.quote(target)}"
        val result =
            try {
                session.exec(command, null)
            } catch (e: Exception) {
                // In mode 1 an exec exception counts as no shell; other modes rethrow it.
                if (mode == 1) return true
                throw e
            }
        val exitCode = result.exitCode
        val output = result.output
        if (exitCode == 0) return false
        if (mode == 1) {
            // 126 and 127 are the shell's codes for a command that cannot run or is not found.
            if (exitCode == 126 || exitCode == 127) return true
            if (exitCode == 1 && output.isBlank()) return true
            val lower = output.lowercase()
            // The output is lowercased first, so these messages from restricted or sftp-only
            // accounts match in any case.
            if (lower.contains("sftp connections only") ||
                lower.contains("internal-sftp") ||
                lower.contains("nologin") ||
                lower.contains("this account is currently not available") ||
                lower.contains("shell access is not enabled")
            ) {
                return true
            }
        }
        val message = output.trim().toString()
        // Blank output is replaced: for example exit 2 with no output reports "cp failed (exit
        // 2)".
        Unreachable.report(message.ifEmpty { "cp failed (exit $exitCode)" })
        return null
    }
}
