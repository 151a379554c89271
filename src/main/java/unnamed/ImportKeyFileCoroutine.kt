package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The key manager's import of a private key file read from the picked document (KeyImportTask
 * reads it): the key is read as KeyDecoder reads it (an encrypted key gives its public half and is
 * kept marked encrypted until its passphrase is saved) and kept through SshKeyRepository as the
 * file it came in; a key already kept (same fingerprint and type) is not kept twice. The key is
 * named by its comment, or "Imported key" when it has none.
 */
class ImportKeyFileCoroutine(
    private val viewModel: KeyManagerViewModel,
    private val arg1: ByteArray,
) {
    suspend fun run() {
        try {
            val imported = withContext(Dispatchers.Default) { KeyDecoder.decode(arg1, null) }
            val stored = viewModel.keyDao.dao.getAll()
            if (findExistingKey(imported.fingerprintSha256, imported.keyType, stored) != null) {
                viewModel.errorState.value = "That key is already saved"
                return
            }
            val comment = imported.publicKeyOpenSsh.split(" ", limit = 3).getOrNull(2).orEmpty()
            val label = comment.ifBlank { "Imported key" }
            viewModel.keyDao.storeKey(
                SshKey(
                    null, label, imported.keyType, imported.privateKeyBytes, imported.publicKeyOpenSsh,
                    imported.fingerprintSha256, 0L, imported.encrypted, false, null, null, null, false, null,
                    1 or 64 or 4096,
                ),
            )
            viewModel.errorState.value = "Key imported"
        } catch (e: Exception) {
            Log.e("KeysViewModel", "Key import failed", e)
            JsonBuilder.showError("Import failed: ", e.message, viewModel.selectedState, null)
        }
    }
}
