package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Partial: only kind 0, registering a security key, the kind the keys screen's new-key confirm
 * launches; the first commit's whole KeyRegistrationTask (kind 1 starts an sshlib session, kind 2
 * boots a VM from a USB drive) waits in src/unbuilt. The whole file reads the view model's busy
 * flag as `selectedState` and the FIDO authenticator as `connectionStore`; the view model holds
 * them as [KeyManagerViewModel.busyState] and [KeyManagerViewModel.settings].
 */
class KeyRegistrationTask(
    private val viewModel: KeyManagerViewModel,
    private val name: String,
    private val verifyRequired: Boolean,
    private val alias: String?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = registerOnSecurityKey(viewModel, name, verifyRequired, alias)

    private suspend fun registerOnSecurityKey(viewModel: KeyManagerViewModel, name: String, verifyRequired: Boolean, alias: String?) {
        // The busy flag is set before any work and cleared in finally, even when registration
        // throws.
        viewModel.busyState.value = true
        try {
            val trimmed = name.trim()
            // A blank or whitespace-only name falls back to the default, so "  " becomes "FIDO2
            // key".
            val keyName = trimmed.takeIf { !it.isBlank() } ?: "FIDO2 key"
            val createdKey = withContext(
                Dispatchers.IO,
                SecurityKeyEnrollment(viewModel.settings, keyName, verifyRequired, keyName, keyName, alias, null),
            ) as StoredKey
            // A non-null match means the same fingerprint is already saved; both outcomes still
            // log success.
            val existing = viewModel.checkKnown(createdKey, keyName)
            if (existing != null) {
                viewModel.confirmState.value = "A key with this fingerprint is already saved"
            } else {
                viewModel.confirmState.value = "Registered \"$keyName\" on the security key"
            }
            Log.d("KeysViewModel", "Registered SK key: ${createdKey.id}, verifyRequired=$verifyRequired")
        } catch (e: Exception) {
            Log.e("KeysViewModel", "registerOnSecurityKey failed", e)
            // Exceptions without a message show their class name instead.
            viewModel.errorState.value = "Security key registration failed: ${e.message ?: e.javaClass.simpleName}"
        } finally {
            viewModel.busyState.value = false
        }
    }
}
