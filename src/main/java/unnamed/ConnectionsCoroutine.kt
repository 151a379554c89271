package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Coroutine flows of [ConnectionsViewModel]: email connect and Mosh auto-reconnect.
 * Works directly on the ViewModel's shared state.
 */
internal class ConnectionsCoroutine(
    private val viewModel: ConnectionsViewModel,
) {
    /** The view model's profile repository, reached under the name of its profile list as this flow reads it. */
    private suspend fun StateFlow<List<ConnectionProfile>>.touchProfile(id: String) = viewModel.profileRepository.touchProfile(id)

    private suspend fun StateFlow<List<ConnectionProfile>>.findProfile(id: String) = viewModel.profileRepository.findProfile(id)

    /** Connect an email profile into the session (Proton/IMAP mail engine). */
    suspend fun connectEmail(profile: ConnectionProfile) {
        viewModel.connectionState.value = profile.id
        val authSession = AuthHandle()
        // Taken before touch and prepare, so the logged duration covers the whole flow.
        val startTime = System.currentTimeMillis()
        try {
            viewModel.profiles.touchProfile(profile.id)
            viewModel.prepareSession(profile, authSession)?.invoke()
            // The account's user (the profile's own user when it has none); surrounding whitespace
            // is dropped either way.
            val username = (profile.emailUsername ?: profile.username).trim()
            // A missing password becomes empty and is rejected by the blank check below.
            val password = profile.emailPassword ?: ""
            if (username.isBlank() || password.isBlank()) {
                throw IllegalStateException("Email username and password are required.")
            }
            // Only "imap" in any case picks IMAP; a null or any other provider uses the Proton
            // engine.
            val useImap = profile.emailProvider?.equals("imap", ignoreCase = true) == true
            val engineKey = if (useImap) EngineKey.IMAP else EngineKey.PROTON
            val engine = if (useImap) {
                viewModel.startImap(profile, username, password)
            } else {
                viewModel.startProton(profile, username, password)
            }
            val sessionId =
                viewModel.sessions.createSession(profile.id, profile.label, engineKey)
            // Login failures that need more account data get a message pointing at the editor.
            try {
                viewModel.sessions.login(sessionId, engine)
            } catch (e: AuthException) {
                throw IllegalStateException(
                    "This Proton account uses a separate mailbox password — " +
                        "add it in Edit → Email.",
                )
            } catch (e: NetworkException) {
                throw IllegalStateException(
                    "This Proton account has 2FA enabled — link its TOTP " +
                        "secret in Edit → Email.",
                )
            }
            // Set only after login succeeds, so a failed connect leaves the active profile
            // unchanged.
            viewModel.activeProfile.set(profile.id)
            val duration = System.currentTimeMillis() - startTime
            viewModel.connectionLog.logEvent(
                profile.id, ConnectionStatus2.CONNECTED, duration,
                if (useImap) "IMAP mail connected" else "Proton mail connected",
                authSession.session(),
            )
        } catch (e: Exception) {
            // Also catches the blank-credential check and the login rewrites above, so every
            // failure reaches the error state and the log.
            reportEmailFailure(profile, authSession, startTime, e)
        } finally {
            // Runs on success and on failure, so the connecting marker never stays set.
            viewModel.connectionState.value = null
        }
    }

    private suspend fun reportEmailFailure(
        profile: ConnectionProfile,
        authSession: AuthHandle,
        startTime: Long,
        error: Throwable,
    ) {
        Log.e("ConnectionsVM", "Failed to connect email profile", error)
        viewModel.errors.value = "Email: ${error.message}"
        val duration = System.currentTimeMillis() - startTime
        viewModel.connectionLog.logEvent(
            profile.id, ConnectionStatus2.FAILED, duration, error.message,
            authSession.session(),
        )
    }

    /**
     * Reconnect a Mosh session whose SSH connection just died. Waits 30 s more on each
     * attempt and gives up after three. On failure it starts itself again unless a reconnect
     * for the key is already pending; the pending entry is cleared once this run ends.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun reconnectMosh(profileKey: String) {
        val pendingMosh = viewModel.pendingMosh
        val moshRecords = viewModel.moshRecords
        var failed = false
        try {
            val p = viewModel.profiles.findProfile(profileKey)
            if (p != null && p.usesMosh()) {
                val now = System.currentTimeMillis()
                // The strike count resets once the last attempt is more than ten minutes old.
                val prior = moshRecords[profileKey]
                val strikes = if (prior == null || now - prior.lastTime > 600_000L) {
                    0
                } else {
                    prior.attempts
                }
                val decision = if (strikes >= 3) {
                    ReconnectDecision(strikes, 0L, false)
                } else {
                    // Delay grows with prior strikes: 0 strikes gives attempt 1 at once, 1 gives
                    // 30 000 ms, 2 gives 60 000 ms; a fourth failure within ten minutes gives up.
                    ReconnectDecision(strikes + 1, strikes * 30_000L, true)
                }
                if (decision.retry) {
                    if (decision.delayMillis > 0) {
                        Log.d(
                            "ConnectionsVM",
                            "Mosh reconnect for ${HashUtil.shortHash(
                                p.label,
                            )} in ${decision.delayMillis}ms (attempt ${decision.attempt})",
                        )
                        delay(decision.delayMillis)
                    }
                    // Stored after the delay, so the ten-minute window counts from the real
                    // attempt time.
                    moshRecords[profileKey] =
                        ReconnectRecord(decision.attempt, System.currentTimeMillis())
                    Log.d(
                        "ConnectionsVM",
                        "Mosh session for ${HashUtil.shortHash(
                            p.label,
                        )} died — " +
                            "reconnecting (attempt ${decision.attempt}) (#421)",
                    )
                    viewModel.reconnectMosh(p)
                } else {
                    Log.w(
                        "ConnectionsVM",
                        "Mosh session for ${p.label} died again after " +
                            "${decision.attempt} reconnects — giving up, reconnect " +
                            "manually (#421)",
                    )
                    // Keep the (capped) count so a repeat failure inside the ten-minute window
                    // still gives up immediately.
                    moshRecords[profileKey] = ReconnectRecord(decision.attempt, now)
                }
            }
        } catch (e: Exception) {
            Log.e(
                "ConnectionsVM",
                "Mosh auto-reconnect failed for $profileKey: ${e.message} — retrying (#421)",
                e,
            )
            failed = true
        } finally {
            // The pending entry is cleared before the retry check below, so this run's own add can
            // succeed and a new reconnect for the key is not blocked.
            pendingMosh.remove(profileKey)
        }
        // Retry after a failure unless another reconnect for this key is already pending.
        if (failed && pendingMosh.add(profileKey)) {
            // Runs in viewModelScope rather than this call's scope, so the retry outlives the
            // current coroutine.
            viewModel.viewModelScope.launch { reconnectMosh(profileKey) }
        }
    }
}
