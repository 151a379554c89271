package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The SSH identity editor's Save (the first commit's SignatureSection confirm): name, user name,
 * password (null keeps the saved one, "" clears it) and the key the identity signs in with; the
 * editor closes and the identity is kept under its id (SshIdentityRepository.addIdentity, which
 * keeps a stored identity's creation time).
 */
class ProfileToolLambda(
    private val viewModel: KeyManagerViewModel,
    private val identity: SshIdentity,
    private val editorState: MutableState<Any?>,
) : FourArgFunction {
    override fun apply(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {
        val name = first as String
        val username = second as String
        val password = third as String?
        val keyId = fourth as String?
        editorState.value = null
        viewModel.viewModelScope.launch { viewModel.sshRepository.addIdentity(identity.id, name, username, password, keyId) }
        return Unit
    }
}
