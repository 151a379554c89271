package unnamed

import androidx.compose.runtime.State
import org.talrelix.terminal.TerminalEmulator
import org.talrelix.terminal.TerminalEmulatorImpl
import org.talrelix.terminal.TerminalNative

/** One tab of the Terminal tab: its id, the session it shows, its profile and title, and the emulator its output goes to. */
class CommandSession(
    @JvmField val id: String,
    @JvmField val sessionId: String,
    @JvmField val profileId: String,
    @JvmField val name: String,
    @JvmField val emulator: TerminalEmulator,
) {
    /** The connection profile the tab's session belongs to ([profileId]). */
    @JvmField val connectionId: String = profileId

    /** The tab's title ([name]). */
    @JvmField val title: String? = name

    /** The terminal engine behind [emulator]: its screen and modes (alternate screen, cursor keys). */
    @JvmField val terminal: TerminalNative = (emulator as TerminalEmulatorImpl).terminal

    /** Whether the program in the tab has put the cursor keys in application mode, read live. */
    @JvmField val booleanState: State<Boolean> = object : State<Boolean> {
        override val value: Boolean get() = terminal.isCursorKeysApplication
    }
}
