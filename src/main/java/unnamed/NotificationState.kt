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
 * [enabled] (the showNotifications setting). The owner's setting collectors (HavenApp starts them
 * through [FlowStarter], each into an [EmulatorSettingsSink]) keep the profiles, the scrollback, the
 * terminal colour scheme, the clipboard and inline-images settings here; the live emulators follow
 * the inline-images and ambiwidth settings. When its shell ends, the registry ends the session or
 * reconnects it ([LiveClientRegistry.shellEnded]); a reconnected session's new shell goes on in the same
 * emulator. When the session ends (EmulatorSettingsSink's pruning,
 * on each change of the sessions), the bundle is disposed: the tab's last screen goes into
 * [transport]'s history, the session's pending questions in [store] are answered no, and the
 * emulator is closed.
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
        /** The session's shell; a reconnected session's new one replaces it. */
        @JvmField @Volatile var shell: ChannelShell,
        @JvmField val hostname: String,
        @JvmField val username: String,
    ) {
        @JvmField @Volatile var closed = false
        /** What the bundle reads the shell's output through; closed on disposal so its reader ends. */
        @JvmField @Volatile var archive: java.io.Closeable? = null
    }

    /** Set by the one start (HavenApp compares and sets it). */
    @JvmField val started = AtomicBoolean(false)
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    @JvmField @Volatile var enabled = true
    /** The ambiwidth setting last seen ([EmulatorSettingsSink] kind 6); null until it is read. */
    @JvmField @Volatile var ambiwidth: AmbiwidthSetting? = null
    @JvmField val emulators = ConcurrentHashMap<String, EmulatorRecord>()
    /** The saved profiles by id (EmulatorSettingsSink kind 0). */
    @Volatile var profiles: Map<String, ConnectionProfile> = emptyMap()
    /** The showNotifications setting (kind 1) under the sink's name: [enabled]. */
    var connected: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }
    /** Scrollback lines of the emulators made from now on (kind 2, the history length setting). */
    @Volatile var scrollback: Int = 10000
    /** The terminal colour scheme (kind 3); null until it is read. */
    @Volatile var privacyMode: PrivacyMode? = null
    /** Whether a remote program may set the local clipboard (kind 4). */
    @Volatile var clipboardEnabled: Boolean = false
    /** The inline-images setting (kind 5) the live emulators follow; null until it is read. */
    @Volatile var inlineImageSettings: InlineImageSettings? = null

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

    /**
     * Attaches and disposes emulators as the sessions change, until cancelled: new shells get their
     * emulator, then [EmulatorSettingsSink] kind 7 disposes the bundles of ended sessions.
     */
    suspend fun followSessions() {
        val prune = EmulatorSettingsSink(this, 7)
        sessionManager.sessions.collect {
            attachNew(it)
            prune.emit(it)
        }
    }

    private suspend fun attachNew(sessions: Map<String, SessionRecord>) {
        for (record in sessions.values) {
            val shell = record.shellChannel ?: continue
            if (record.state != ConnectionState9.CONNECTED) continue
            val bundle = emulators[record.id]
            if (bundle == null) attach(record, shell) else if (bundle.shell !== shell && !bundle.closed) reattach(record, bundle, shell)
        }
    }

    /** The reconnected session [record]'s new [shell] takes the place of its ended one under the same emulator. */
    private fun reattach(record: SessionRecord, bundle: EmulatorRecord, shell: ChannelShell) {
        bundle.shell = shell
        val size = bundle.emulator.dimensions
        scope.launch { shell.setPtySize(size.columns, size.rows, 0, 0) }
        read(record, bundle, shell)
    }

    private suspend fun attach(record: SessionRecord, shell: ChannelShell) {
        val profile = profiles[record.profileId] ?: profileRepository.findProfile(record.profileId)
        val username = profile?.username ?: ""
        lateinit var bundle: EmulatorRecord
        val emulator = TerminalEmulatorFactory.create(24, 80, { bytes: ByteArray ->
            val output = bundle.shell.outputStream
            output.write(bytes)
            output.flush()
        }, {
            val listener = emulator.listener
            if (listener != null) listener.onBell(username)
            else if (enabled) TerminalUtils2.showBellNotification(ctx, username)
        }, onResize = { size ->
            // The pane's size goes to the server as the channel's window-change request, off the main thread.
            scope.launch { bundle.shell.setPtySize(size.columns, size.rows, 0, 0) }
        }, scrollbackLines = scrollback)
        bundle = EmulatorRecord(emulator, shell, profile?.host ?: "", username)
        if (emulators.putIfAbsent(record.id, bundle) != null) {
            emulator.close()
            return
        }
        // An emulator made after the settings were read gets them too.
        inlineImageSettings?.let { emulator.setInlineImages(InlineImageMapper.map(it, store[record.id])) }
        ambiwidth?.let { EmulatorSettingsSink(this, 6).emit(it) }
        transport.addSession(record.id, emulator)
        read(record, bundle, shell)
    }

    /**
     * Feeds what [shell] prints into [bundle]'s emulator, on a thread of its own; at the shell's end the
     * registry ends the session or reconnects it ([LiveClientRegistry.shellEnded]).
     */
    private fun read(record: SessionRecord, bundle: EmulatorRecord, shell: ChannelShell) {
        // The stream openShell took before connecting, so what the shell printed at once is in it.
        val input = record.session.shellInput(shell)
        bundle.archive = input
        Thread({
            val buffer = ByteArray(8192)
            try {
                while (!bundle.closed) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    if (!bundle.closed) bundle.emulator.writeInput(buffer, 0, n)
                }
            } catch (e: java.io.IOException) {
                // The shell closed.
            }
            // A disposed bundle's session has ended already; its disposal follows from the session's state.
            if (!bundle.closed) sessionManager.shellEnded(record.id, shell)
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
