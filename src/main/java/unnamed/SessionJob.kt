package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 14, the pager's step after a desktop session is added (TaskDispatcher3 kind 27, the connections
 * screen's dispatch): the Desktop page is selected, as the Terminal page's desktop connect does.
 */
class SessionJob(
    private val screens: ConnectionsViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screens.selectScreen(ScreenRoute.Desktop)
    }
}
