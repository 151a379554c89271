package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The keys screen's dialog confirms. Kind 0 is the new-key dialog's confirm
 * (name, key type, the dialog's passwordless switch): it closes the dialog and generates the key of
 * that type (SharedHelpers2.generateKeyPair, named after the key), kept through SshKeyRepository;
 * while it runs the view model is busy, and a failure shows in its message state. The passwordless
 * choice registers a new key on the security key instead (KeyRegistrationTask kind 0, touch only:
 * no user verification asked for). Kind 2 is the PIN dialog's confirm (CreatePasswordDialog: name,
 * the user-verification switch, the PIN checked against its confirmation): it closes the dialog and
 * registers a new key on the security key with that PIN (KeyRegistrationTask kind 0, the PIN its
 * fourth argument). Kind 1 is the importable-keys dialog's confirm (DialogHelpers.d: the keys
 * offered, the ids chosen, the names typed by id): it closes the dialog and keeps each chosen key
 * through MultiStepJob kind 0 (KeyManagerViewModel.importKey under its typed name, a blank or missing
 * one giving the key's display name), which says in the view model's message how many were imported,
 * already saved or failed.
 */
class ActionButtonsLambda(
    private val viewModel: KeyManagerViewModel,
    private val dialogState: MutableState<Boolean>,
    private val kind: Byte,
) : TriFunction {
    init {
        require(kind.toInt() in 0..2) { "ActionButtonsLambda kind $kind is not in the build" }
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        if (kind.toInt() == 1) {
            @Suppress("UNCHECKED_CAST")
            val offered = first as List<DiscoveredSkCredential>
            val chosen = (second as Collection<*>).toSet()
            @Suppress("UNCHECKED_CAST")
            val names = third as Map<String, String>
            dialogState.value = false
            val keys = offered.filter { it.id in chosen }
            viewModel.viewModelScope.launch { MultiStepJob(0, keyList = keys, keyMap = names, keyManager = viewModel)() }
            return Unit
        }
        if (kind.toInt() == 2) {
            val pinName = first as String
            val verifyRequired = second as Boolean
            val pin = third as String
            dialogState.value = false
            val registration = KeyRegistrationTask(viewModel, pinName, verifyRequired, pin)
            viewModel.viewModelScope.launch { registration(this) }
            return Unit
        }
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
