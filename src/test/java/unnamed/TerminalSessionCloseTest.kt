package unnamed

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * TaskRunnable's kind 21 (an SSH session's shell closed alone) ends the session's terminal: no
 * longer connected, its recording closed; a terminal that fails to close is logged and the shell
 * step still runs. Kind 23 logs the idle event under the session's host.
 */
@RunWith(RobolectricTestRunner::class)
class TerminalSessionCloseTest {
    private fun session(recording: RollingFileWriter?) = TerminalSession(
        "s1", "example.test", "alice", ProfileStore(), ValueStateFlow<Any?>(null), ValueStateFlow<Any?>(null),
        AnsiEscapeParser(), recording,
    ).also { it.connected = true }

    private fun record(terminal: TerminalSession) =
        SessionRecord("s1", "p1", ConnectionState9.CONNECTED, SshClient(), terminalSession = terminal)

    @Test
    fun closingTheShellEndsItsTerminal() {
        val recording = RollingFileWriter(File(Files.createTempDirectory("rec").toFile(), "session.log"))
        val terminal = session(recording)
        TaskRunnable(record(terminal), 21).run()
        assertFalse(terminal.connected)
        assertTrue(recording.closed)

        // No recording to close: the failure is logged, not thrown.
        ShadowLog.clear()
        TaskRunnable(record(session(null)), 21).run()
        assertTrue(ShadowLog.getLogsForTag("SshSessionManager").any { it.msg.contains("terminalSession.close() failed") })

        TaskRunnable(terminal, 23).run()
        assertTrue(ShadowLog.getLogsForTag("TerminalSession").any { it.msg == "example.test: idle 1200ms" })
    }
}
