package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Launches [app] from the desktop. When the app matches an installable package, that package is
 * installed instead. Otherwise the cage runtime is installed if needed and the app is started in
 * a new window.
 */
suspend fun launchApp(viewModel: DesktopViewModel, app: InstalledApp, enabled: Boolean) {
        val name = app.name
        val exec = app.exec

        val pkg = viewModel.repository.installablePackages.first().packages.firstOrNull { it.exec == exec }
        if (pkg != null) {
            // The id stays in installingPackages only while install runs. The finally block
            // removes it even when install throws.
            viewModel.installingPackages.update { it + pkg.id }
            try {
                val message = viewModel.installer.install(pkg)
                if (message != null) {
                    viewModel.errors.emit(message)
                }
            } finally {
                viewModel.installingPackages.update { it - pkg.id }
            }
            // Return here so that an installable package is installed only, and never also started
            // as a window.
            return
        }

        val sessionManager = viewModel.sessionManager
        if (!sessionManager.desktopManager.isCageRuntimeReady()) {
            // This progress notice goes through the same errors flow as the failures.
            viewModel.errors.emit("Installing the cage runtime (sway/wayvnc) \u2014 this can take a minute\u2026")
            val ready = sessionManager.desktopManager.ensureCageRuntime()
            // If the runtime still isn't ready, report it and stop before any window is started.
            if (!ready) {
                viewModel.errors.emit("Couldn't install the cage runtime for $exec")
                return
            }
        }
        val result = sessionManager.desktopManager.startAppWindow(
            exec,
            viewModel.font.value,
            viewModel.zoom.value,
        )
        // Only a RUNNING session is registered and recorded as a launch. Any other status emits an
        // error, with "failed to start" when result.error is null.
        if (result.status == SessionStatus.RUNNING) {
            viewModel.state.register(result.sessionId, result.displayNumber, exec, enabled, viewModel.zoom.value, viewModel.font.value)
            viewModel.repository.recordLaunch(exec, name, AppStatus.USER, enabled)
        } else {
            viewModel.errors.emit("Couldn't launch $exec: ${result.error ?: "failed to start"}")
        }
    }

/**
 * Loads a result for [flag]; when loading fails, the failure is wrapped together with the value
 * produced by [fallback].
 */
suspend fun loadWithFallback(loader: ResultLoader, fallback: suspend (Boolean) -> Int, flag: Boolean): FlaggedResult {
    val result = try {
        loader.load(flag, fallback)
    } catch (e: Throwable) {
        // The fallback gets the same flag. If fallback itself throws, that exception propagates.
        LoadFailure(e, fallback(flag))
    }
    return FlaggedResult(result, flag)
}

/**
 * Repeats [action] every 80 ms while [pressed] stays true, starting after a 400 ms hold.
 */
suspend fun repeatWhilePressed(
    enabled: Boolean,
    pressed: MutableValue<Boolean>,
    repeating: MutableValue<Boolean>,
    action: MutableValue<RepeatAction>,
) {
    if (!pressed.value || !enabled) {
        return
    }
    // pressed is read again only after the hold. If it was released meanwhile, repeating is still
    // set but the loop runs zero times.
    delay(400L)
    repeating.value = true
    while (pressed.value) {
        // action.value is re-read on each tick, so a replaced action takes effect on the next
        // repeat.
        action.value.perform()
        delay(80L)
    }
}

/**
 * Sends [command] to the session found for [target]; yields null when there is no such session.
 */
suspend fun sendToSession(registry: SessionRegistry, target: SessionTarget, command: Command, enabled: Boolean): Unit? {
    // Null means no session was found. Unit means the command was sent.
    val session = registry.findSession(target.id) ?: return null
    session.send(command.value, enabled)
    return Unit
}
