package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PairedSuspendTask(private val owner: ConfigSource, private val kind: Byte) : suspend (String?, String?) -> Any? {
    /** The CA list's shape (SharedHelpers2.PeerList): its second argument, a continuation, is always null. */
    constructor(owner: ConfigSource, completion: Any?, kind: Byte) : this(owner, kind)

    override suspend fun invoke(primary: String?, secondary: String?): Any? = when (kind.toInt()) {
        // Kinds 0 and 2 both run discovery; other kinds query the repository with secondary before
        // primary.
        0, 2 -> owner.discover(primary, secondary)
        // The repository lookup runs on the IO dispatcher.
        else -> withContext(Dispatchers.IO, RepositoryCall(16.toByte(), null, owner.repository, secondary, primary))
    }
}
