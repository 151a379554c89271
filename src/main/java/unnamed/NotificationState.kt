package unnamed

import android.content.Context
import android.util.Log
import com.jcraft.jsch.ChannelShell
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.talrelix.terminal.TerminalEmulator
import org.talrelix.terminal.TerminalEmulatorFactory

/**
 * The SSH terminal emulator owner (HavenApp's sshTerminalEmulatorOwner, start binding 140). Each
 * connected SSH session of [sessionManager] with a shell attached gets one terminal emulator, kept
 * here beyond any screen: the shell's output is fed into it, what is typed goes to the shell, and it
 * is a live tab of [transport] under the session's id. A bell posts the bell notification while
 * [enabled] (the showNotifications setting); the emulators follow the ambiwidth setting. When the session ends or its shell goes, the bundle is
 * disposed: the tab's last screen goes into [transport]'s history, the session's pending questions
 * in [store] are answered no, and the emulator is closed.
 */
class NotificationState(
    @JvmField val sessionManager: LiveClientRegistry,
    @JvmField val profileRepository: ProfileRepository2,
    @JvmField val ctx: Context,
    @JvmField val settings: AppSettingsStore,
    @JvmField val transport: TerminalSessionStore,
    @JvmField val store: CallbackRegistry,
) {
    /** One session's emulator with what it was attached for. */
    class EmulatorRecord(
        @JvmField val emulator: TerminalEmulator,
        @JvmField val shell: ChannelShell,
        @JvmField val hostname: String,
        @JvmField val username: String,
    ) {
        @JvmField @Volatile var closed = false
    }

    /** Set by the one start (HavenApp compares and sets it). */
    @JvmField val started = AtomicBoolean(false)
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    @JvmField @Volatile var enabled = true
    /** The ambiwidth setting last seen ([EmulatorSettingsSink] kind 6); null until it is read. */
    @JvmField @Volatile var ambiwidth: AmbiwidthSetting? = null
    @JvmField val emulators = ConcurrentHashMap<String, EmulatorRecord>()
    private val settingsFollowed = AtomicBoolean(false)

    /** What the emulators report, handed to [EmulatorEvents.listener] (HavenApp sets it). */
    class EmulatorEvents {
        @JvmField @Volatile var listener: MultiRoleDelegate? = null
    }

    /** The emulators' events: a bell goes to its listener, or is posted here while none is set. */
    @JvmField val emulator = EmulatorEvents()

    /** Follows the sessions from now on: attaches and disposes emulators as they change. */
    fun collect() {
        scope.launch { followSessions() }
    }

    /** Attaches and disposes emulators as the sessions change, until cancelled. */
    suspend fun followSessions() {
        sessionManager.sessions.collect { sync(it) }
    }

    private suspend fun sync(sessions: Map<String, SessionRecord>) {
        for (record in sessions.values) {
            val shell = record.shellChannel ?: continue
            if (record.state == ConnectionState9.CONNECTED && !emulators.containsKey(record.id)) attach(record, shell)
        }
        // Iterating over a copy lets entries be removed inside the loop.
        for ((sessionId, bundle) in emulators.entries.toList()) {
            val session = sessions[sessionId]
            // Kept while its session is connected with the same shell.
            if (session != null && session.state == ConnectionState9.CONNECTED && session.shellChannel === bundle.shell) continue
            // The two-argument remove only succeeds while the entry still holds this bundle, so each
            // bundle is disposed once.
            if (emulators.remove(sessionId, bundle)) {
                bundle.closed = true
                transport.snapshotSession(sessionId, bundle.hostname, bundle.username)
                store.unregister(sessionId)
                release(bundle)
                Log.d(TAG, "Disposed SSH emulator bundle for $sessionId")
            }
        }
    }

    private suspend fun attach(record: SessionRecord, shell: ChannelShell) {
        if (settingsFollowed.compareAndSet(false, true)) {
            scope.launch { settings.showNotifications.collect { enabled = it } }
            scope.launch { settings.ambiwidth.collect(EmulatorSettingsSink(this@NotificationState, 6)) }
        }
        val profile = profileRepository.findProfile(record.profileId)
        val username = profile?.username ?: ""
        val output = shell.outputStream
        val emulator = TerminalEmulatorFactory.create(24, 80, { bytes: ByteArray ->
            output.write(bytes)
            output.flush()
        }, {
            val listener = emulator.listener
            if (listener != null) listener.onBell(username)
            else if (enabled) TerminalUtils2.showBellNotification(ctx, username)
        })
        val bundle = EmulatorRecord(emulator, shell, profile?.host ?: "", username)
        if (emulators.putIfAbsent(record.id, bundle) != null) {
            emulator.close()
            return
        }
        // An emulator made after the setting was read gets it too.
        ambiwidth?.let { EmulatorSettingsSink(this, 6).emit(it) }
        // The stream openShell took before connecting, so what the shell printed at once is in it.
        val input = record.session.shellInput(shell)
        transport.addSession(record.id, emulator)
        Thread({
            val buffer = ByteArray(8192)
            try {
                while (!bundle.closed) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    if (!bundle.closed) emulator.writeInput(buffer, 0, n)
                }
            } catch (e: java.io.IOException) {
                // The shell closed; its disposal follows from the session's state.
            }
        }, "ssh-emulator-${record.id}").apply { isDaemon = true }.start()
    }

    /** Closes a disposed bundle's emulator. */
    fun release(record: EmulatorRecord) {
        record.emulator.close()
    }

    private companion object {
        const val TAG = "SshTermEmulatorOwner"
    }
}

/** EmulatorSettingsSink's name for the owner. */
typealias SshTermEmulatorOwner = NotificationState
