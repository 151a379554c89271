@file:JvmName("VaultEntryDeletes")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The Keys page's vault-entry dialog's Delete (ItemAction kind 11): the dialog closes and the shown
 * entry is deleted from its section of the vault (CredentialExporter.delete), after which the
 * lists that read the vault are read again (refreshTick).
 */
fun deleteShownEntry(state: MutableState<PasswordEntry?>, viewModel: KeyManagerViewModel): Any {
    val entry = state.value ?: return Unit
    state.value = null
    viewModel.viewModelScope.launch {
        viewModel.connectionStore.delete(entry.category, entry.id)
        viewModel.refreshTick.value = viewModel.refreshTick.value + 1
    }
    return Unit
}
