package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The desktop tab's uninstall action, launched on the view model's scope: kind 1 uninstalls
 * [desktop] ([uninstall]), any other kind clears its stored settings ([clearSettings]).
 */
class DesktopUninstaller(
    private val viewModel: DesktopViewModel,
    private val desktop: DesktopEntry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (kind.toInt()) {
        1 -> viewModel.uninstall(desktop)
        else -> viewModel.clearSettings(desktop)
    }
}
