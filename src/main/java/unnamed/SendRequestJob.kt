package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The connection list's order writes that ConnectionScreenKt.persistOrder launches (the whole
 * file, of another shape, waits in src/unbuilt): kind 0 gives the group [id] its place [index]
 * among the groups, kind 1 the profile [id] its place in the list.
 */
class SendRequestJob(
    private val viewModel: ConnectionsViewModel,
    private val id: String,
    private val index: Int,
    continuation: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind.toInt()) {
            0 -> viewModel.profileRepository.updateGroupSortOrder(id, index)
            else -> viewModel.profileRepository.updateSortOrder(id, index)
        }
        return Unit
    }
}
