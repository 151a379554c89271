package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 1 of the settings view model's launches (the first commit's whole SessionRefreshCoroutine
 * waits): the update check the update row's tap starts (McpServerLambda kind 10). The view model's
 * lock flag is true while it runs; the check (SuspendTask kind 15, which FileLoader.checkLatest
 * stands in for) runs on the IO dispatcher and leaves its outcome in the loader's state.
 */
class SessionRefreshCoroutine(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val caseIndex: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val lockState = viewModel.lockStateFlow
        lockState.value = true
        try {
            withContext(Dispatchers.IO) { viewModel.appInfo.checkLatest() }
        } finally {
            lockState.value = false
        }
        return Unit
    }
}
