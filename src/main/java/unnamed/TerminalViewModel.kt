package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import org.talrelix.terminal.TerminalEmulatorFactory
import sh.haven.core.local.LocalSessionManager

/**
 * The Terminal tab's view model: its tabs ([sessionsFlow], one per session shown, and the
 * selected one, [currentIndex]), opening a local-shell tab for a profile ([addLocalTabForProfile],
 * run by [LocalTabOpener]) and the error and busy flags the tab shows. Under [withSessionLock] the
 * tabs follow the local sessions: a session waiting to connect gets a tab whose emulator takes
 * the shell's output (the shell started through [SessionCreator]) and is kept in the live tabs
 * store [terminalStates]; a removed session loses its tab. An SSH session of [sshManager] with a
 * shell attached gets its tab through [connectSession] (run by [TerminalTabAction]) and keeps it
 * while [sshManager] holds the session.
 */
class TerminalViewModel(
    @JvmField val context: Context,
    @JvmField val profileRepository: ProfileRepository2,
    @JvmField val localSessionManager: LocalSessionManager,
    @JvmField val guestManager: ProxyRegistry,
    @JvmField val terminalStates: TerminalSessionStore,
    @JvmField val sshManager: LiveClientRegistry,
) : ViewModel() {
    /** The open tabs, in the order they opened. */
    @JvmField
    val sessionsFlow = ValueStateFlow<List<CommandSession>>(emptyList())

    /** The index of the selected tab in [sessionsFlow]. */
    @JvmField
    val currentIndex = MutableStateFlow(0)

    /** The last error to show, or null. */
    @JvmField
    val errorMessageFlow = MutableStateFlow<String?>(null)

    /** Set while a tab is being opened. */
    @JvmField
    val fullscreenFlow = MutableStateFlow(false)

    /** The ids of the persistent sessions opened here. */
    @JvmField
    val pendingRemovals: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The SSH session whose info was last loaded ([buildSessionInfo]), or null. */
    @JvmField
    val scrollFlow = MutableStateFlow<SessionRecord?>(null)

    private val sessionLock = Mutex()

    /** The SSH session [sessionId] as [sshManager] holds it, or null when it has none. */
    fun buildSessionInfo(sessionId: String): SessionRecord? = sshManager.sessions.value[sessionId]

    /**
     * Opens a tab on the SSH session [sessionId] and selects it. Its emulator is the one the SSH
     * emulator owner ([NotificationState]) attached to the session's shell and keeps in
     * [terminalStates] under the session's id; a session whose emulator is not there within
     * [ATTACH_TIMEOUT_MS] throws IllegalStateException.
     */
    suspend fun connectSession(sessionId: String) {
        val record = sshManager.sessions.value[sessionId] ?: throw IllegalStateException("Session $sessionId is not connected")
        val attached = withTimeoutOrNull(ATTACH_TIMEOUT_MS) {
            terminalStates.sessions.first { (it as Map<*, *>).containsKey(sessionId) }
        }
        val emulator = terminalStates.getSession(sessionId)?.emulator
        if (attached == null || emulator == null) throw IllegalStateException("No terminal attached to session $sessionId")
        val name = profileRepository.findProfile(record.profileId)?.label ?: record.profileId
        val tab = CommandSession(sessionId, sessionId, record.profileId, name, emulator)
        sessionLock.withLock {
            sessionsFlow.value = sessionsFlow.value.filter { it.sessionId != sessionId } + tab
            currentIndex.value = sessionsFlow.value.size - 1
        }
    }

    /** Opens a local-shell tab for the profile [profileId] and selects it; a failure goes to [errorMessageFlow]. */
    suspend fun addLocalTabForProfile(
        profileId: String,
        tabTitle: String? = null,
        desktopEnv: String = "",
        persistent: Boolean = false,
    ) = LocalTabOpener(this, profileId, tabTitle, desktopEnv, persistent).run()

    /** Selects the tab at [index]; an index out of range selects nothing. */
    fun selectTab(index: Int) {
        if (index in sessionsFlow.value.indices) currentIndex.value = index
    }

    /** Selects the tab showing [sessionId]; an unknown id selects nothing. */
    fun selectSessionById(sessionId: String) {
        val index = sessionsFlow.value.indexOfFirst { it.sessionId == sessionId }
        if (index >= 0) selectTab(index)
    }

    /** Brings the tabs in line with the local sessions, one caller at a time. */
    suspend fun withSessionLock() {
        sessionLock.withLock { syncLocalTabs() }
    }

    private fun syncLocalTabs() {
        val local = localSessionManager.sessions.value
        val (tabs, gone) = sessionsFlow.value.partition { local.containsKey(it.sessionId) || sshManager.sessions.value.containsKey(it.sessionId) }.let { it.first.toMutableList() to it.second }
        // A closed session's tab leaves the live tabs store with its last screen.
        for (tab in gone) terminalStates.snapshotSession(tab.id, tab.name, null)
        for (session in local.values) {
            if (session.status != SessionStatus.CONNECTING || session.pty?.isRunning() == true) continue
            val tab = tabs.firstOrNull { it.sessionId == session.sessionId }
                ?: CommandSession(session.sessionId, session.sessionId, session.profileId, session.label,
                    TerminalEmulatorFactory.create(
                        onKeyboardInput = { bytes -> localSessionManager.sessions.value[session.sessionId]?.pty?.write(bytes) },
                    )).also {
                        tabs += it
                        terminalStates.addSession(it.id, it.emulator)
                    }
            val emulator = tab.emulator
            val sink = object : TriFunction {
                override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
                    emulator.writeInput(first as ByteArray, second as Int, third as Int)
                    return Unit
                }
            }
            SessionCreator(this, 0).invoke(session.sessionId, sink, false)
        }
        sessionsFlow.value = tabs
        if (currentIndex.value >= tabs.size) currentIndex.value = maxOf(0, tabs.size - 1)
    }

    companion object {
        /** How long [connectSession] waits for the session's emulator to be attached. */
        const val ATTACH_TIMEOUT_MS = 10_000L

        /** [base], or the first of base-2, base-3, ... that is not among [taken]. */
        @JvmStatic
        fun uniqueSessionName(base: String, taken: Collection<String>): String {
            if (base !in taken) return base
            var n = 2
            while ("$base-$n" in taken) n++
            return "$base-$n"
        }
    }
}
