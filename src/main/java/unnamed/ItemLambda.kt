package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The security-key choice dialog's second button (the first commit's ActionButtons, opened from the
 * Keys page's add sheet): it closes the dialog and reads the security key's resident SSH keys
 * ([discoverFromSecurityKey]), which then are the keys the sheet offers for import.
 */
class ItemLambda(
    private val viewModel: KeyManagerViewModel,
    private val dialogState: MutableState<Boolean>,
) : ValueProducer {
    override fun produce(): Any {
        dialogState.value = false
        viewModel.viewModelScope.launch { viewModel.discoverFromSecurityKey() }
        return Unit
    }
}
