package unnamed

import org.talrelix.terminal.TerminalEmulator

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
}
