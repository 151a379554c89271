package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The Files tab's lookups run as blocks; kind 13 gives the view model's root backend
 * ([SftpViewModel.rootResolver]), null while root access is off.
 */
class RootLookupBlock(
    @JvmField val viewModel: SftpViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = viewModel.rootResolver()
}
