package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies the screens launch, the body chosen by [kind]. Partial: kind 1, the key list's
 * paste (ConsentUiTask kind 11): the pasted key text's bytes are imported as a picked key file's
 * bytes are (ImportKeyFileCoroutine). The other kinds' callers (4, 18, 23) still wait.
 */
class BridgeCoroutine(val first: Any?, val second: Any?, val continuation: Any?, val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ImportKeyFileCoroutine(first as KeyManagerViewModel, second as ByteArray).run()
    }
}
