package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sh.haven.core.local.LocalSessionManager

/**
 * Coroutine body run for a session, chosen by [kind]:
 *
 * - Kind 0: tears the session down, deletes its profile and, when no other
 *   rclone profile uses the same remote, cleans up that remote.
 * - Kind 1: after a connection, starts the local audio bridge and USB
 *   forwarding that the profile asks for.
 */
class SessionTeardown private constructor(
    private val kind: Byte,
    private val app: ConnectionsViewModel,
    /** Profile ID (kind 1); rclone remote name while tearing down (kind 0). */
    private var remoteName: String?,
    /** Session/profile ID. */
    private val sessionId: String,
) {
    /** Local kind 0 secondary constructor. */
    constructor(app: ConnectionsViewModel, sessionId: String) : this(
        kind = 0,
        app = app,
        remoteName = null,
        sessionId = sessionId,
    )

    /** Kind 1 secondary constructor. */
    constructor(app: ConnectionsViewModel, remoteName: String, sessionId: String) : this(
        kind = 1,
        app = app,
        remoteName = remoteName,
        sessionId = sessionId,
    )

    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> teardownLocal()   // session teardown and profile removal
            else -> teardownRemote()   // audio and USB forwarding setup
        }
    }

    /**
     * Order matters: the profile is read before deleteProfile below, since its rclone provider is
     * still needed afterwards.
     */
    private suspend fun teardownLocal() {
        val p = app.profileRepository.findProfile(sessionId)
        app.sessionManager.remove(sessionId)
        app.tunnels.close(sessionId)
        app.eventTracker.producers[sessionId]?.stop()
        app.localSessionManager.desktopManager.stopAll()
        app.resetLocalShell()
        app.profileRepository.deleteProfile(sessionId)
        // Only RCLONE profiles with a non-blank provider lead to remote cleanup; all others yield
        // null.
        val rcloneProvider = p?.takeIf { it.connectionType == "RCLONE" }?.rcloneProvider?.takeIf { !it.isNullOrBlank() }
        remoteName = rcloneProvider
        // Stops here when the deleted profile had no rclone remote.
        val currentRemote = remoteName ?: return
        // Skips the deleted profile's own ID, so only other profiles can keep the remote in use.
        val stillHasMaster = app.profileRepository.loadAllProfiles().any {
            it.id != sessionId &&
                    it.connectionType == "RCLONE" &&
                    it.rcloneProvider == currentRemote
        }
        if (!stillHasMaster) {
            // The shared remote is cleaned up only when no other RCLONE profile names it, and that
            // cleanup runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                app.cleanupRemoteShellForRemote(currentRemote)
            }
        }
    }

    private suspend fun teardownRemote() {
        val lsm: LocalSessionManager = app.localSessionManager
        // The kind 1 constructor always sets this, so the assertion holds on this path.
        val label = remoteName!!
        val p = app.profileRepository.findProfile(label)
        if (p != null && p.isSshType()) {
            val existingForward = app.tunnels.activeForward(sessionId)
            // Audio and USB setup happen only for SSH profiles whose session already has an active
            // forward.
            if (existingForward != null) {
                if (SshConfigFilters.isPulseAudioForwardingEnabled(parseSshOptions(p.sshOptions))) {
                    lsm.audioBridge.start()
                    // State is read right after start so a startup error can be shown as an INFO
                    // message.
                    val bridgeState = lsm.audioBridge.state.value
                    if (bridgeState.status == AudioBridgeState.ERROR) {
                        app.eventBus.events.tryEmitEvent(
                            UserMessage(
                                "PulseAudio forwarding: ${bridgeState.error ?: "failed to start local audio bridge"}",
                                MessageLevel.INFO,
                            )
                        )
                    }
                }
                val usbDeviceId = p.usbForwardVidPid
                if (!usbDeviceId.isNullOrBlank()) {
                    val handle = app.usbForwarder.forwardDevice(
                        sessionId, usbDeviceId,
                    ) { message ->
                        app.eventBus.events.tryEmitEvent(
                            UserMessage(message, MessageLevel.INFO),
                        )
                    }
                    // A null handle means nothing is recorded in ports for this session.
                    if (handle != null) {
                        app.ports[sessionId] = handle
                    }
                }
            }
        }
    }
}
