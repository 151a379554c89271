package sh.haven.core.local

import android.content.Context
import android.os.Process
import android.util.Log
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import sh.haven.core.local.proot.GuestRecipeRepository
import unnamed.AppSettingsStore
import unnamed.AudioBridge
import unnamed.ConnectionLogRepository
import unnamed.ConnectionStatus2
import unnamed.DesktopLauncher
import unnamed.DesktopRepository
import unnamed.IdleShutdown
import unnamed.ProcessTree
import unnamed.GuestServiceManager
import unnamed.LocalPtySession
import unnamed.LocalShellMode
import unnamed.NotifyServerController
import unnamed.PtyShellFactory
import unnamed.ResultCallback3
import unnamed.SessionStatus
import unnamed.ShizukuShell
import unnamed.ShizukuShellLauncher
import unnamed.ShizukuPtySession
import unnamed.ShizukuServiceHolder
import unnamed.TriFunction

/**
 * Local shell sessions: each registered session runs a shell on a PTY (the Android shell, or a
 * login shell in the active PRoot rootfs), its output handed to the terminal attached to it.
 * The guest desktops, the system VM and guest audio are reached through it.
 */
class LocalSessionManager(
    val context: Context,
    val prootManager: ProotManager,
    @get:JvmName("desktopManagerValue") val desktopManager: DesktopManager,
    val systemVmManager: DesktopLauncher,
    val desktopRepository: DesktopRepository,
    val guestRecipeRepository: GuestRecipeRepository,
    val audioBridge: AudioBridge,
    val preferences: AppSettingsStore,
    val connectionLog: ConnectionLogRepository,
    val ptyShellFactory: PtyShellFactory,
    val notifyServer: NotifyServerController,
) {
    /** One registered local session and the PTY running it, once started. */
    class Session(
        val sessionId: String,
        val profileId: String,
        val label: String,
        val mode: LocalShellMode,
        val startupCommand: String?,
        val env: Map<String, String>,
        val shellPath: String?,
        val workingDirectory: String?,
    ) {
        @Volatile var status: SessionStatus = SessionStatus.CONNECTING
        @Volatile var pty: LocalPtySession? = null
        /** Receives output as (bytes, offset, length); replaced when a terminal reattaches. */
        @Volatile var sink: TriFunction? = null
        val firstOutput = CompletableDeferred<Unit>()

        /** The profile's local-shell settings as the terminal tab registered them (see the second [registerSession]). */
        val shellMode: LocalShellMode get() = mode
        val localShellCommand: String? get() = startupCommand
        val localWorkingDir: String? get() = workingDirectory
        val localCustomPs1: String? get() = env["PS1"]
        var localColorPrompt: Boolean? = null
        var moshServerCommand: String? = null
        var prootDistroId: String? = null
    }

    /** The guest desktops' manager, under the getter name its callers use. */
    fun getDesktopManager(): DesktopManager = desktopManager

    /** The services of the PRoot guest (a recipe's service presets once installed). */
    val guestServiceManager = GuestServiceManager(prootManager)

    private val _sessions = MutableStateFlow<Map<String, Session>>(emptyMap())
    val sessions: StateFlow<Map<String, Session>> = _sessions.asStateFlow()

    fun registerSession(
        profileId: String,
        label: String,
        useAndroidShell: Boolean,
        startupCommand: String?,
        env: Map<String, String>?,
        mode: LocalShellMode,
        customShellEnabled: Boolean,
        customShellPath: String?,
        customEnvEnabled: Boolean,
        customEnv: String?,
        workingDirectory: String?,
    ): String {
        val sessionId = UUID.randomUUID().toString()
        val vars = LinkedHashMap<String, String>()
        if (customEnvEnabled && customEnv != null) {
            // One NAME=value a line; lines without '=' are skipped.
            customEnv.lines().map { it.trim() }.filter { '=' in it && !it.startsWith("#") }
                .forEach { vars[it.substringBefore('=')] = it.substringAfter('=') }
        }
        env?.let { vars.putAll(it) }
        val session = Session(
            sessionId, profileId, label,
            if (useAndroidShell) LocalShellMode.ANDROID_SHELL else mode,
            startupCommand?.takeIf { it.isNotBlank() }, vars,
            customShellPath?.takeIf { customShellEnabled && it.isNotBlank() },
            workingDirectory?.takeIf { it.isNotBlank() },
        )
        _sessions.update { it + (sessionId to session) }
        return sessionId
    }

    /**
     * Registers a terminal tab's session from its profile's local-shell settings: the profile's
     * shell command runs at start, its working directory (false: none) is the shell's, a custom
     * PS1 (false: none) goes into the environment; the color prompt, mosh-server command and PRoot
     * distro are kept on the session.
     */
    fun registerSession(
        profileId: String,
        label: String,
        useAndroidShell: Boolean,
        moshServerCommand: String?,
        env: Map<String, String>?,
        mode: LocalShellMode,
        localWorkingDir: Any,
        localColorPrompt: Boolean?,
        localCustomPs1: Any,
        localShellCommand: String?,
        prootDistroId: String?,
    ): String {
        val vars = LinkedHashMap<String, String>()
        env?.let { vars.putAll(it) }
        (localCustomPs1 as? String)?.takeIf { it.isNotBlank() }?.let { vars["PS1"] = it }
        val sessionId = registerSession(
            profileId, label, useAndroidShell, localShellCommand, vars, mode,
            customShellEnabled = false, customShellPath = null, customEnvEnabled = false, customEnv = null,
            workingDirectory = localWorkingDir as? String,
        )
        _sessions.value[sessionId]?.let {
            it.localColorPrompt = localColorPrompt
            it.moshServerCommand = moshServerCommand
            it.prootDistroId = prootDistroId
        }
        return sessionId
    }

    /** Throws unless the Shizuku service runs and the app may use it. */
    fun ensureShizukuReady() {
        check(ShizukuShell.isShizukuAvailable() && ShizukuShell.hasShizukuPermission()) {
            "Shizuku is not running or not permitted"
        }
    }

    /** A desktop's environment given as NAME=value lines; null when it names none. */
    fun resolveDesktopEnv(desktopEnv: String): Map<String, String>? =
        desktopEnv.lines().map { it.trim() }.filter { '=' in it && !it.startsWith("#") }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
            .takeIf { it.isNotEmpty() }

    /**
     * Asks for the session's shell to be (re)started: a session whose shell is not running goes
     * back to CONNECTING, and the terminal that shows it starts the shell with its own output sink.
     */
    fun connectSession(sessionId: String) {
        val session = _sessions.value[sessionId] ?: throw IllegalArgumentException("No local session $sessionId")
        if (session.pty?.isRunning() != true) updateStatus(sessionId, SessionStatus.CONNECTING)
    }

    fun getSessionsForProfile(profileId: String): List<Session> =
        _sessions.value.values.filter { it.profileId == profileId }

    fun updateStatus(sessionId: String, status: SessionStatus) {
        _sessions.value[sessionId]?.status = status
        // A new map, so collectors see the change.
        _sessions.update { LinkedHashMap(it) }
    }

    fun removeSession(sessionId: String) {
        var removed: Session? = null
        _sessions.update { current -> removed = current[sessionId]; current - sessionId }
        removed?.pty?.close()
    }

    /** The registry of the local sessions the idle shutdown reads: the manager holds them itself. */
    val registry: LocalSessionManager get() = this

    /** Every local session's shell ended, each session left DISCONNECTED (the idle shutdown's). */
    fun disconnectAll() {
        for (session in _sessions.value.values) {
            val pty = session.pty ?: continue
            session.pty = null
            pty.close()
            updateStatus(session.sessionId, SessionStatus.DISCONNECTED)
        }
    }

    /** Kills the app's child processes still running the PRoot runner once no session holds them (the idle shutdown's). */
    fun killOrphanedGuestProot() {
        val runner = File(prootManager.prootPath).name
        for (pid in ProcessTree.childPids(Process.myPid())) {
            val program = runCatching { File("/proc/$pid/cmdline").readText().substringBefore('\u0000') }.getOrNull() ?: continue
            if (File(program).name == runner) Process.killProcess(pid)
        }
    }

    /**
     * The local sessions' idle shutdown after the settings' PRoot idle timeout, waited for on the main
     * thread while the app is in the background (the main window starts it when stopped and cancels it
     * when started again).
     */
    val idleShutdown = IdleShutdown(preferences, this, this)

    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun startIdleShutdown() = idleShutdown.start(mainScope)

    /** Starts the session's shell on a PTY, its output going to [callback]. */
    @JvmOverloads
    fun createTerminalSession(sessionId: String, callback: TriFunction, isMosh: Boolean = false): LocalPtySession {
        val session = _sessions.value[sessionId] ?: throw IllegalArgumentException("No local session $sessionId")
        session.sink = callback
        return start(session, plain = isMosh)
    }

    /** Starts the session's shell for a headless terminal; [plain] starts it without the startup command. */
    fun startHeadlessShell(sessionId: String, bridge: Any?, plain: Boolean) {
        val session = _sessions.value[sessionId] ?: throw IllegalArgumentException("No local session $sessionId")
        if (bridge is TriFunction) session.sink = bridge
        start(session, plain)
    }

    /** Points a running session's output at [callback]; null when the session has no PTY. */
    fun reattachTerminalSession(sessionId: String, callback: TriFunction): LocalPtySession? {
        val session = _sessions.value[sessionId] ?: return null
        val pty = session.pty ?: return null
        session.sink = callback
        return pty
    }

    /** Waits until the session printed something; false when [timeoutMs] passed first. */
    suspend fun awaitFirstOutput(sessionId: String, timeoutMs: Long = 5_000L): Boolean {
        val session = _sessions.value[sessionId] ?: return false
        return withTimeoutOrNull(timeoutMs) { session.firstOutput.await() } != null
    }

    private fun start(session: Session, plain: Boolean): LocalPtySession {
        session.pty?.let { if (it.isRunning()) return it }
        // The guests' notify bridge (the haven-notify socket) is up while a local shell runs; a start
        // that fails is only logged, and the next session's start tries again.
        runCatching { notifyServer.ensureStarted() }.onFailure { Log.w("LocalSession", "notify bridge not started: ${it.message}") }
        val environment: Array<String>
        val command: List<String>
        if (session.mode == LocalShellMode.PROOT) {
            environment = (prootManager.prootEnvironment() + session.env).map { (k, v) -> "$k=$v" }.toTypedArray()
            // A profile pinned to a distro (its prootDistroId) runs there, else in the active rootfs.
            command = prootManager.prootCommand(listOf(session.shellPath ?: "/bin/sh", "-l"),
                session.prootDistroId?.takeIf { it.isNotBlank() } ?: prootManager.activeDistroId)
        } else {
            // The Android shell's PATH and TERM come from the shell factory, then HOME and the session's own variables.
            val home = mapOf("HOME" to (session.workingDirectory ?: context.filesDir.path))
            environment = ptyShellFactory.buildEnvironment(home + session.env, "xterm-256color")
            command = listOf(session.shellPath ?: androidShell())
        }
        val output = ResultCallback3 { chunk ->
            val bytes = chunk as ByteArray
            session.firstOutput.complete(Unit)
            session.sink?.invoke(bytes, 0, bytes.size)
            Unit
        }
        val onExit: (Any?) -> Any? = { code -> handleExit(session.sessionId, this, null, code as Int) }
        // A Shizuku shell runs in the Shizuku PTY user service; the others fork here.
        val shizuku = if (session.mode == LocalShellMode.SHIZUKU) {
            ShizukuPtySession(ShizukuServiceHolder().also { it.service = shizukuLauncher.client.service }, session.sessionId)
        } else {
            null
        }
        val pty = LocalPtySession(
            session.sessionId, "", "", command.first(), command.drop(1).toTypedArray(),
            environment, onExit, output, shizuku, 0,
        )
        session.pty = pty
        if (shizuku != null && shizuku.connection.service == null) {
            // The service's binding is answered on the main thread, so it is awaited off it.
            Thread({
                try {
                    shizuku.connection.service = runBlocking { shizukuLauncher.bindService() }
                    pty.start()
                } catch (e: Exception) {
                    Log.w("LocalSession", "Shizuku PTY service did not bind: ${e.message}")
                    handleExit(session.sessionId, this, null, -1)
                }
            }, "shizuku-bind").apply { isDaemon = true }.start()
        } else {
            pty.start()
        }
        if (session.mode != LocalShellMode.PROOT && session.workingDirectory != null) {
            pty.write("cd '${session.workingDirectory.replace("'", "'\\''")}'\n".toByteArray())
        }
        if (!plain && session.startupCommand != null) {
            pty.write((session.startupCommand + "\n").toByteArray())
        }
        updateStatus(session.sessionId, SessionStatus.CONNECTED)
        return pty
    }

    /** Binds the Shizuku PTY user service for the Shizuku shells. */
    val shizukuLauncher by lazy { ShizukuShellLauncher(context, ptyShellFactory) }

    private fun androidShell(): String = if (File("/system/bin/sh").exists()) "/system/bin/sh" else "/bin/sh"

    companion object {
        /**
         * A shell that ended leaves its session disconnected (or failed, on a non-zero code), and the
         * connection log records it under the session's profile (SessionTaskCoroutine.logLocalExit).
         */
        @JvmStatic
        fun handleExit(sessionId: String, manager: LocalSessionManager, options: Any?, exitCode: Int): Any {
            val session = manager._sessions.value[sessionId] ?: return Unit
            session.pty = null
            manager.updateStatus(sessionId, if (exitCode == 0) SessionStatus.DISCONNECTED else SessionStatus.ERROR)
            CoroutineScope(Dispatchers.IO).launch {
                manager.connectionLog.logEvent(session.profileId, if (exitCode == 0) ConnectionStatus2.DISCONNECTED else ConnectionStatus2.FAILED,
                    details = "Local shell exited (exit code $exitCode)")
            }
            return Unit
        }

        @JvmStatic
        fun newSessionThread(runnable: Runnable): Thread = Thread(runnable, "local-session").apply { isDaemon = true }
    }
}
