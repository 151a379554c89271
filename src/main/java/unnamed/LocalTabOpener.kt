/*
 * Opens a local shell tab for a profile id and makes it the selected session. Each setting is
 * taken first from a running session with the same profile id, then from the stored profile, then
 * from a default. The session is then registered, connected and selected. If any step throws, the
 * error is logged, any registered session is removed and an error message is posted. The
 * fullscreen flag is set for the whole attempt and cleared in every case.
 */
package unnamed

import android.util.Log

/**
 * One-shot local-shell tab opener used by [TerminalViewModel.addLocalTabForProfile].
 */
class LocalTabOpener(
    private val viewModel: TerminalViewModel,
    private val tabId: String,
    private val tabTitle: String?,
    private val desktopEnv: String,
    private val persistent: Boolean,
) {
    suspend fun run() {
        val sm = viewModel.localSessionManager
        viewModel.fullscreenFlow.value = true
        var sessionId: String? = null
        try {
            // A running session whose profileId equals tabId takes precedence over the stored
            // profile for every setting below.
            val existing = sm.sessions.value.values.firstOrNull { it.profileId == tabId }
            val profile = viewModel.profileRepository.findProfile(tabId)
            // With no tabTitle and no profile, the first 8 characters of tabId are used, so
            // "a1b2c3d4e5" becomes "a1b2c3d4".
            val title = tabTitle
                ?: profile?.label
                ?: tabId.take(8)
            // Defaults to PROOT when neither source gives a mode, so the desktop environment is
            // then resolved.
            val mode = existing?.let { it.shellMode }
                ?: profile?.let { it.resolveLocalShellMode() }
                ?: LocalShellMode.PROOT
            if (mode == LocalShellMode.SHIZUKU) {
                // If Shizuku is not ready, this throws before registration, so sessionId is still
                // null and nothing is removed.
                sm.ensureShizukuReady()
            }
            val env = if (mode == LocalShellMode.PROOT) {
                sm.resolveDesktopEnv(desktopEnv)
            } else {
                null
            }
            val androidShell = (mode == LocalShellMode.ANDROID_SHELL)
            val moshCmd = existing?.let { it.moshServerCommand }
                ?: profile?.let { it.moshServerCommand }
            val workingDir = existing?.let { it.localWorkingDir }
                ?: profile?.let { it.localWorkingDir }
                ?: false
            val colorPrompt = existing?.let { it.localColorPrompt }
                ?: profile?.let { it.localColorPrompt }
            val customPs1 = existing?.let { it.localCustomPs1 }
                ?: profile?.let { it.localCustomPs1 }
                ?: false
            val localCmd = existing?.let { it.localShellCommand }
                ?: profile?.let { it.localShellCommand }
            val distro = existing?.let { it.prootDistroId }
                ?: profile?.let { it.prootDistroId }
            sessionId = sm.registerSession(
                tabId, title, androidShell, moshCmd, env, mode,
                workingDir, colorPrompt, customPs1, localCmd, distro,
            )
            // The id is queued before connecting, so it stays queued even if the connection fails.
            if (persistent) viewModel.pendingRemovals.add(sessionId)
            sm.connectSession(sessionId)
            viewModel.withSessionLock()
            viewModel.selectSessionById(sessionId)
        } catch (e: Exception) {
            Log.e("TerminalViewModel", "addLocalTabForProfile failed: ${e.message}", e)
            // A session registered before its shell failed to start is unregistered, so that no later
            // tab sync tries to start it again.
            sessionId?.let { sm.removeSession(it) }
            viewModel.errorMessageFlow.value =
                viewModel.context.getString(2131823116, e.message ?: e.javaClass.simpleName)
        } finally {
            viewModel.fullscreenFlow.value = false
        }
    }
}
