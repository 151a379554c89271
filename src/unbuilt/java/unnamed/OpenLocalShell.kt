/*
 * Opens a local shell session for the given local mode, or reuses one, and returns a JSON
 * description of it. It finds or creates a LOCAL profile for the mode, then reuses a connected
 * session or registers a new one. Unless the session already has a headless terminal, it builds
 * one and attaches it to the shared terminal registry map with a compare-and-set loop. It then
 * starts the shell, waits for first output and briefly lets the main looper run before building
 * the result; if the start throws, it reports RPC error -32603 and returns null.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.talrelix.terminal.TerminalEmulatorFactory
import org.json.JSONObject
import kotlin.coroutines.resume

suspend fun openLocalShell(
    cs: CoroutineScope,
    owner: ShellToolHandler,
    p: LocalShellMode,
    reuseConnected: Boolean,
    plain: Boolean,
    env: Map<String, String>?,
): JSONObject? {
    val localSessionManager = owner.localSessionManager
    val terminalRegistry = owner.terminalRegistry
    val settings = owner.settings

    // ensure shizuku is prepared if that's what they want
    if (p == LocalShellMode.SHIZUKU) {
        localSessionManager.ensureShizukuReady()
    }

    // figure out the label
    val label = when (p) {
        LocalShellMode.ANDROID_SHELL -> "Android Shell"
        LocalShellMode.SHIZUKU -> "Shizuku Shell"
        else -> "Local Shell"
    }

    // create or reuse the profile
    val profs = owner.profileRepository.getProfiles()
    // Matches only on connection type and resolved shell mode, so an existing LOCAL profile with
    // any name is reused; the label is used only when a new profile is created.
    var pi = profs.firstOrNull { x ->
        x.connectionType == "LOCAL" && x.resolvedShellMode() == p
    }
    if (pi == null) {
        val cfg = ConnectionProfile(
            name = label,
            host = "localhost",
            username = "",
            connectionType = "LOCAL",
            useShell = p == LocalShellMode.ANDROID_SHELL,
            shellMode = p.name,
            sshPort = 0,
        )
        // The re-read below also requires the name to equal the label, and falls back to the
        // unsaved cfg object if no stored match is found.
        owner.profileRepository.saveProfile(cfg)
        // prefer the stored copy of the new profile when it can be found
        pi = owner.profileRepository.getProfiles().firstOrNull { x ->
            x.connectionType == "LOCAL" && x.name == label && x.resolvedShellMode() == p
        } ?: cfg
    }
    // Only the first CONNECTED session of the profile is reused; sessions in other states are
    // ignored, and with reuseConnected false a new session is always registered.
    val prev = if (reuseConnected) {
        localSessionManager.getSessionsForProfile(pi.id).firstOrNull { it.status == SessionStatus.CONNECTED }
    } else {
        null
    }
    // prev also decides later whether a failed start tears the session down, and it fills the
    // "reused" field of the result.
    val sess = if (prev != null) {
        prev.sessionId
    } else {
        localSessionManager.registerSession(
            pi.id, pi.name, p == LocalShellMode.ANDROID_SHELL, pi.startupCommand, env,
            p, pi.customShellEnabled, pi.customShellPath, pi.customEnvEnabled, pi.customEnv, pi.workingDirectory
        )
    }

    // These stay null unless this call's emulator wins the attach below, in which case
    // startHeadlessShell receives a null bridge.
    var bridge: EmulatorBridge? = null
    var handler: Handler? = null
    // attach a headless terminal emulator unless the session already has one
    if (terminalRegistry.entryFor(sess)?.headless == null) {
        // first() reads each setting once, so later setting changes do not reach this emulator.
        val scrollback = settings.terminalScrollback.first()
        val bellEnabled = settings.terminalBellEnabled.first()
        val terminalType = TerminalConfig.instance.terminalTypeFor(owner.context)
        val emulator = TerminalEmulatorFactory.create(
            initialRows = 24,
            initialCols = 80,
            onKeyboardInput = ShellSessionCallback(owner, sess, 0),
            onBell = ProfileCallback(bellEnabled, owner, pi, 6),
            onResize = ShellSessionCallback(owner, sess, 1),
            headless = true,
            scrollbackLines = scrollback,
            terminalType = terminalType,
        )
        val mainHandler = Handler(Looper.getMainLooper())
        val uiState = TerminalUiState()
        val newBridge = EmulatorBridge(uiState, mainHandler, emulator, 16)
        val headless = HeadlessTerminal(
            emulator, uiState.screenState, uiState.cursorState, uiState.titleState,
            uiState.scrollState, uiState.sizeState, newBridge
        )
        var attached = false
        // another caller may attach first; only the winning emulator is kept
        while (true) {
            // Works on a snapshot; compareAndSet succeeds only if no other writer replaced the map
            // since, otherwise the loop re-reads and decides again.
            val current = terminalRegistry.sessions.value
            val existing = current[sess]
            val updated: Map<String, TerminalEntry>
            if (existing == null) {
                updated = current + (sess to TerminalEntry(
                    emulator = headless.emulator,
                    screenState = headless.screenState,
                    cursorState = headless.cursorState,
                    titleState = headless.titleState,
                    scrollState = headless.scrollState,
                    sizeState = headless.sizeState,
                    bridge = headless.bridge,
                    headless = headless,
                ))
                attached = true
            } else if (existing.headless != null) {
                updated = current
                attached = false
            } else {
                // Keeps the existing entry's emulator and state holders and only adds the headless
                // terminal.
                updated = current + (sess to existing.copy(headless = headless))
                attached = true
            }
            if (terminalRegistry.sessions.compareAndSet(current, updated)) {
                break
            }
        }
        if (attached) {
            bridge = newBridge
            handler = mainHandler
        }
    }

    try {
        localSessionManager.startHeadlessShell(sess, bridge, plain)
    } catch (e: Exception) {
        // Only a session registered by this call is cleaned up, in the order clear handles, mark
        // ERROR, remove; a reused session is left as it was.
        if (prev == null) {
            terminalRegistry.setHandles(sess, null, null)
            localSessionManager.updateStatus(sess, SessionStatus.ERROR)
            localSessionManager.removeSession(sess)
        }
        rpcError(-32603, "Failed to open local shell: " + e.message)
        return null
    }
    val v_first = localSessionManager.awaitFirstOutput(sess)

    if (handler == null) {
        // Without an attached emulator, a main-looper handler is made only when first output
        // arrived; otherwise the flush wait is skipped.
        handler = if (v_first) Looper.getMainLooper()?.let { Handler(it) } else null
    }
    val flushHandler = handler
    if (flushHandler != null) {
        // wait at most 500 ms for the main handler to run
        withTimeoutOrNull(500L) {
            // Resumes once the main looper runs this post, after messages queued earlier without
            // delay; on timeout the result is built anyway.
            suspendCancellableCoroutine<Unit> { cont -> flushHandler.post { cont.resume(Unit) } }
        }
    }

    return JSONObject().apply {
        put("sessionId", sess)
        put("profileId", pi.id)
        put("label", pi.name)
        put("reused", prev != null)
        put("plain", plain)
        put("ready", v_first)
    }
}
