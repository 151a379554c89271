package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * Live recovery of USB cards through a UML guest session.
 */
class UmlRecoveryManager(
    private val usbSource: UsbConnection,
    private val registry: ProxyRegistry,
    private val profileRepository: ProfileRepository2,
) {
    private val mutableStates = ValueStateFlow<Map<String, RecoveryStatus>>(emptyMap())
    @JvmField val states = StateFlowView(mutableStates)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val jobs = ConcurrentHashMap<String, Job>()

    companion object {
        private const val READY_TIMEOUT_MS = 120_000L

        private const val MASS_STORAGE_CLASS = 8

        /**
         * Turns the last two path segments into "a-b", each falling back to 1
         * when it is missing or not a number.
         */
        @JvmStatic
        fun parseVersion(version: String): String {
            // Example: "a/3/2/" becomes "3-2"; "5" becomes "1-5" because there is no
            // second-to-last segment; "" becomes "1-1".
            val parts = version.trimEnd('/').split('/')
            val major = parts.getOrNull(parts.size - 2)?.toIntOrNull() ?: 1
            val minor = parts.lastOrNull()?.toIntOrNull() ?: 1
            return "$major-$minor"
        }
    }

    init {
        // Monitor for disconnected sessions that need cleanup
        scope.launch {
            registry.sessions.collect { sessions ->
                for ((key, status) in mutableStates.value) {
                    val guestSessionId = status.guestSessionId ?: continue
                    // A recovery whose guest session has vanished from the registry is torn down,
                    // even while awaitCardAttached is still polling.
                    if (sessions[guestSessionId] == null) stop(key)
                }
            }
        }
    }

    /**
     * Waits until the guest reports the card as attached, the guest goes away,
     * or the timeout passes.
     */
    @Throws(RecoveryException::class)
    suspend fun awaitCardAttached(sessionId: String, key: String) {
        val deadline = System.currentTimeMillis() + READY_TIMEOUT_MS
        while (System.currentTimeMillis() < deadline) {
            // Only the last 64 KiB of the console log is searched, so the marker must appear
            // within that window.
            val output = registry.consoleLog.readTail(65536, sessionId)
            if (output != null &&
                Regex("Raw card attached at /dev/nbd0", RegexOption.LITERAL)
                    .containsMatchIn(String(output, Charsets.UTF_8))
            ) {
                // The marker is checked before session liveness, so a guest that attaches the card
                // and then exits still counts as LIVE.
                updateState({ it.copy(phase = RecoveryPhase.LIVE) }, key)
                Log.i("UmlRecoveryManager", "Live recovery ready: $key")
                return
            }
            val session = registry.sessions.value[sessionId]
            if (session == null ||
                session.status == GuestSessionState.DISCONNECTED ||
                session.status == GuestSessionState.ERROR
            ) {
                throw RecoveryException("The recovery guest exited before it attached the card")
            }
            // At 500 ms per poll, the 120 s timeout allows roughly 240 polls.
            delay(500)
        }
        // A timeout is reported through state, not thrown; only an exited guest throws.
        updateState({ it.copy(phase = RecoveryPhase.TIMED_OUT) }, key)
    }

    /**
     * Stops the recovery tracked under [key] and forgets its state.
     */
    suspend fun stop(key: String) {
        val status = mutableStates.value[key]
        if (status == null || status.phase == RecoveryPhase.IDLE) return
        jobs.remove(key)?.cancel()
        val guestSessionId = status.guestSessionId
        if (guestSessionId != null) {
            // A failed disconnect must not prevent releasing the device and clearing the state.
            try {
                registry.disconnect(guestSessionId)
            } catch (e: Throwable) {
                // best effort: the guest may already be gone
            }
        }
        withContext(Dispatchers.IO) {
            usbSource.release(status.deviceName)
        }
        mutableStates.update { it - key }
    }

    /**
     * Returns the guest connection profile for [device], creating and saving it if needed.
     */
    suspend fun ensureGuestProfile(device: UsbDevice2): ConnectionProfile {
        val productName = device.productName?.takeUnless { it.isBlank() }
        // The label is the lookup key. Drives with a missing or blank product name share the
        // single "USB drive (live)" profile.
        val label = (if (productName != null) "USB: $productName" else "USB drive") + " (live)"
        val existing = profileRepository.getAll().firstOrNull {
            it.connectionType == "GUEST" && it.label == label
        }
        if (existing != null) return existing
        val profile = ConnectionProfile(
            label = label,
            host = "localhost",
            port = 0,
            username = "",
            connectionType = "GUEST",
        )
        profileRepository.save(profile)
        return profile
    }

    /**
     * Lists connected USB devices that expose a mass storage interface.
     */
    fun getCandidateDevices(): List<UsbDevice2> {
        // One mass storage interface is enough, so composite devices are also listed.
        return usbSource.listDevices().filter { device ->
            device.interfaces.any { iface ->
                iface.interfaceClass == MASS_STORAGE_CLASS
            }
        }
    }

    private fun updateState(transform: (RecoveryStatus) -> RecoveryStatus, key: String) {
        // update may retry the transform under contention, so the transform must have no side
        // effects.
        mutableStates.update { states ->
            val current = states[key] ?: RecoveryStatus()
            states + (key to transform(current))
        }
    }
}
