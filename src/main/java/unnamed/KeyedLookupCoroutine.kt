/*
 * Loads the stored SSH key record for the given key string from the owner's repository and yields
 * its label, or null when no record exists; invoking the function as a suspend lambda runs the
 * same lookup.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private class KeyedLookupCoroutine(
    private val mode: Byte,
    private val owner: ServerContext,
    private val key: String
) : suspend (CoroutineScope) -> String? {
    /** The shape the MCP key prompt (SshKeyDialogText) builds and runs blocking. */
    constructor(owner: ServerContext, key: String, completion: Continuation<*>?, mode: Byte) : this(mode, owner, key)

    override suspend fun invoke(scope: CoroutineScope): String? = lookup()

    suspend fun lookup(): String? {
        val rq = owner.sshKeyRepository.dao.loadKey(key)
        return rq?.label
    }
}
