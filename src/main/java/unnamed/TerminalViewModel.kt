package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.talrelix.terminal.TerminalEmulatorFactory
import sh.haven.core.local.LocalSessionManager

/**
 * The Terminal tab's view model: its tabs ([sessionsFlow], one per session shown, and the
 * selected one, [currentIndex]), opening a local-shell tab for a profile ([addLocalTabForProfile],
 * run by [LocalTabOpener]) and the error and busy flags the tab shows. Under [withSessionLock] the
 * tabs follow the local sessions: a session waiting to connect gets a tab whose emulator takes
 * the shell's output (the shell started through [SessionCreator]) and is kept in the live tabs
 * store [terminalStates]; a removed session loses its tab.
 */
class TerminalViewModel(
    @JvmField val context: Context,
    @JvmField val profileRepository: ProfileRepository2,
    @JvmField val localSessionManager: LocalSessionManager,
    @JvmField val guestManager: ProxyRegistry,
    @JvmField val terminalStates: TerminalSessionStore,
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

    private val sessionLock = Mutex()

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
        val (tabs, gone) = sessionsFlow.value.partition { local.containsKey(it.sessionId) }.let { it.first.toMutableList() to it.second }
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
