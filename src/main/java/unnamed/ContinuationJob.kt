package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Partial: only kind 10 (the key manager's passphrase save), the kind built callers use; the first
 * commit's whole ContinuationJob waits in src/unbuilt.
 */
class ContinuationJob(
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val p3: Any?,
    continuation: Any?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Any? {
    init {
        require(kind.toInt() == 10) { "ContinuationJob kind $kind is not in the build" }
    }

    override suspend fun invoke(scope: Any?): Any? = unlockKey()

    private suspend fun unlockKey(): Any? {
        val passphrase = p1 as String?
        val viewModel = p2 as KeyManagerViewModel
        val keyId = p3 as String
        val keys = viewModel.keyDao
        // A null passphrase clears the saved one without any check.
        if (passphrase == null) {
            keys.updatePassphrase(keyId, null)
            return Unit
        }
        try {
            val privateKey = keys.getDecryptedKey(keyId)
            if (privateKey == null) {
                viewModel.errorState.value = "Could not read key"
                return Unit
            }
            // The decoded key is discarded; this only checks the passphrase, which is saved only
            // if decoding does not throw.
            withContext(Dispatchers.Default) { KeyDecoder.decode(privateKey, passphrase) }
            keys.updatePassphrase(keyId, passphrase)
        } catch (e: Exception) {
            viewModel.errorState.value = e.message ?: "Incorrect passphrase"
        }
        return Unit
    }
}
