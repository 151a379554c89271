package unnamed

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import sh.haven.app.MainActivity

/**
 * Kind 0: the local desktops page launches the saved app window [window] (`SessionActionHandler` kind 18), as a saved
 * desktop opened by id does (`DesktopSessionRepository.openDesktop`, the first commit's `launchCageApp`): the cage
 * runtime installed when missing, the window started in its own sway output, registered as a desktop session and its
 * definition saved as used. The launch's message (a failure, or the run-as-root note) is emitted on the view model's
 * messages. Kind 1 (the page's kind 21, the list's fourth button): the saved window pinned to the home screen as a
 * launcher shortcut whose intent opens the main window with the window's id ([MainActivity.EXTRA_APP_WINDOW_ID]), which
 * the window opens through the first commit's `LaunchCoroutine` kind 0 (`DesktopSessionRepository.openDesktop`); a
 * launcher that refuses the pin is told on the view model's messages.
 */
class AppWindowTask(
    private val viewModel: DesktopViewModel,
    private val window: AppWindowDef,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 1) {
            pin()
            return
        }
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

    private suspend fun pin() {
        val context = viewModel.context
        val open = Intent(Intent.ACTION_VIEW)
            .setComponent(ComponentName(context, MainActivity::class.java))
            .putExtra(MainActivity.EXTRA_APP_WINDOW_ID, window.id)
        val shortcut = ShortcutInfo.Builder(context, window.id).setShortLabel(window.label).setIntent(open).build()
        val manager = context.getSystemService(ShortcutManager::class.java)!!
        if (!manager.requestPinShortcut(shortcut, null)) {
            viewModel.errorFlow.emit("Couldn't add ${window.label} to the home screen")
        }
    }
}
