package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Partial: kind 3, the settings screen's resolution dialog answer (MultiActionHandler action 3,
 * launched on the settings view model's scope): the width and height go to the view model's
 * controller, the settings store, as the remote desktop window's size. The first commit's whole
 * class waits in src/unbuilt: kind 1 (a Reticulum session's resize) on the session's link sender,
 * which this version's ReticulumSession lacks; kinds 0, 2 and 4 have no caller.
 */
class SessionResizeTask(
    private val target: Any,
    private val startIndex: Int,
    private val endIndex: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    init {
        require(kind.toInt() == 3) { "SessionResizeTask kind $kind is not in the build" }
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        (target as SettingsViewModel).controller.resize(startIndex, endIndex)
        return Unit
    }
}
