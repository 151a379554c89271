package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The keys screen's dialog confirms. Only kind 0 is in the build: the new-key dialog's confirm
 * (name, key type, the dialog's passwordless switch) closes the dialog and generates the key of
 * that type (SharedHelpers2.generateKeyPair, named after the key), kept through SshKeyRepository;
 * while it runs the view model is busy, and a failure shows in its message state. The passwordless
 * choice registers a new key on the security key instead (KeyRegistrationTask kind 0, touch only:
 * no user verification asked for), and kinds 1 and 2 (the importable-keys and new-password
 * dialogs) wait with the key screens.
 */
class ActionButtonsLambda(
    private val viewModel: KeyManagerViewModel,
    private val dialogState: MutableState<Boolean>,
    private val kind: Byte,
) : TriFunction {
    init {
        require(kind.toInt() == 0) { "ActionButtonsLambda kind $kind is not in the build" }
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val name = first as String
        val type = second as KeyType
        val passwordless = third as Boolean
        dialogState.value = false
        if (passwordless) {
            val registration = KeyRegistrationTask(viewModel, name, false, null)
            viewModel.viewModelScope.launch { registration(this) }
            return Unit
        }
        viewModel.viewModelScope.launch { generate(name, type) }
        return Unit
    }

    private suspend fun generate(name: String, type: KeyType) {
        viewModel.busyState.value = true
        try {
            val key = withContext(Dispatchers.Default) { SharedHelpers2.generateKeyPair(type, name) }
            viewModel.keyDao.storeKey(
                KeyRecord(
                    label = name,
                    algorithm = key.publicKeyOpenSsh.substringBefore(' '),
                    privateKeyBytes = key.privateKeyBytes,
                    publicKey = key.publicKeyOpenSsh,
                    fingerprint = key.fingerprintSha256,
                    hardwareBacked = false,
                    hardwareAlias = null,
                ),
            )
            Log.d("KeysViewModel", "Key generated: ${key.type}")
        } catch (e: Exception) {
            Log.e("KeysViewModel", "Key generation failed", e)
            viewModel.selectedState.value = e.message ?: "Key generation failed"
        } finally {
            viewModel.busyState.value = false
        }
    }
}
