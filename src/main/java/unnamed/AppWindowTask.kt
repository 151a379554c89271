package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0: the local desktops page launches the saved app window [window] (`SessionActionHandler` kind 18), as a saved
 * desktop opened by id does (`DesktopSessionRepository.openDesktop`, the first commit's `launchCageApp`): the cage
 * runtime installed when missing, the window started in its own sway output, registered as a desktop session and its
 * definition saved as used. The launch's message (a failure, or the run-as-root note) is emitted on the view model's
 * messages. Kind 1 (the page's kind 21) waits: no file shows what it does with a saved window.
 */
class AppWindowTask(
    private val viewModel: DesktopViewModel,
    private val window: AppWindowDef,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    init {
        require(kind.toInt() == 0) { "AppWindowTask kind $kind is not in the build" }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val message = try {
            // Launching: the page's list shows a spinner in place of the window's Launch.
            viewModel.busyWith(viewModel.launchingAppIds, window.id) { DesktopOpener(window, viewModel.desktopSessionRepository, null).run() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            "Couldn't launch ${window.label}: ${e.message}"
        }
        if (message != null) viewModel.errorFlow.emit(message)
    }
}
