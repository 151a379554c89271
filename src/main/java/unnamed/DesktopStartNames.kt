package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * Names the first commit's local-desktop start (DesktopStartLambda: launch the guest, wait for its
 * VNC port, open a VNC tab on it) and its port wait (WaitForPortAction) use.
 */

/** One step of a local desktop's start, run on a dispatcher. */
fun interface DesktopStartStep {
    suspend fun run(): Any?
}

/**
 * The suspending calls DesktopStartLambda makes under the names of two merged classes
 * (`CoroutineLauncher.runOn`, a Java class whose suspend members Kotlin cannot call;
 * `VncIconsAndUtils.awaitFirstOrNull`, whose value is untyped where the start passes the shell on as
 * a String): that file imports this object under those names.
 */
object DesktopStartCalls {
    /** Runs [step] in [context] and gives back its result. */
    suspend fun runOn(context: CoroutineContext, step: DesktopStartStep): Any? = withContext(context) { step.run() }

    /** The first value of [flow]; null when it ends without one. */
    suspend fun <T> awaitFirstOrNull(flow: Flow<T>): T? = flow.firstOrNull()
}

/**
 * The start's launch step (the merged start task's kind 7, the only one called): [desktop]'s guest
 * launched with [shell] as its session command.
 */
@Suppress("UNUSED_PARAMETER")
fun DesktopTask(model: DesktopViewModel, desktop: DesktopEntry, shell: String?, continuation: Continuation<*>?, kind: Byte) =
    DesktopStartStep { model.sessionManager.desktopManager.launch(desktop, shell ?: "") }

/** The start's port wait: [WaitForPortAction] as a step. */
@Suppress("UNUSED_PARAMETER")
fun VncPortWaitTask(timeoutMillis: Long, model: DesktopViewModel, desktop: DesktopSession, port: Int, continuation: Continuation<*>?) =
    DesktopStartStep { WaitForPortAction(timeoutMillis, model, desktop, port).execute() }

/** A port wait's outcome: [EmptyRuntime] (listening), [ErrorState3] (the desktop failed), [TimeoutState]. */
abstract class ResultBase2

typealias ResultSuccess = EmptyRuntime

typealias StartError = ErrorState3

/** The port did not accept a connection before the deadline. */
object TimeoutState : ResultBase2()

typealias ResultTimeout = TimeoutState

/** A desktop is launched on Xvnc unless its definition launches it otherwise. */
val DesktopEntry.noVnc: Boolean get() = descriptor().launch !is XvncSession

/** Where a local desktop's start reports its failure: the launch error that a start clears. */
val DesktopViewModel.errors: MutableStateFlow<Any?> get() = _launchError

/** The settings the local desktops read. */
val DesktopViewModel.deps: AppSettingsStore get() = desktopManager.settings

/** The session command the custom X11 desktop runs on its display. */
val AppSettingsStore.desktopShell: Flow<String> get() = customCommand

/** Starts [desktop] as the desktop tab's Start button does: [DesktopStartLambda] in the view model's scope. */
fun DesktopViewModel.launchDesktop(desktop: DesktopEntry) {
    _launchError.value = null
    viewModelScope.launch { DesktopStartLambda(this@launchDesktop, desktop).invoke() }
}
