package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A key row's menu action on the key manager's view model (kinds 0-7): 0 drops the key's
 * certificate (the first commit's KeyActionContinuation variant 9, which says so in the page's
 * messages), 1 selects or unselects the key, 2 deletes it, 3 asks for a document to export its
 * private key to, 4 and 5 move it up and down the stored key order (the row's move flags gate
 * them), 6 asks for a certificate file to attach, 7 asks for a document to export its certificate
 * to (3, 6 and 7 leave the key's id pending where the Keys page's launchers and UriPickHandler
 * read it: the first commit's page reads three such ids, and 3 is the one kind no other job takes;
 * its row menu captures it beside the local-key flag, as only a local key's private key can be
 * written out).
 */
class KeyModelAction(@JvmField val viewModel: KeyManagerViewModel, @JvmField val key: SshKey, @JvmField val kind: Byte) :
    ValueProducer {
    override fun produce(): Any? {
        val id = key.id
        when (kind.toInt()) {
            0 -> viewModel.viewModelScope.launch { KeyActionContinuation(viewModel, id, null, 9).invoke() }
            1 -> viewModel.processKey(id)
            2 -> viewModel.viewModelScope.launch { viewModel.keyDao.deleteKey(id) }
            3 -> viewModel.importState.set(id)
            4, 5 -> viewModel.viewModelScope.launch {
                // The key swaps places with its neighbour in the shown order, which is then stored;
                // the first key moved up or the last moved down stays where it is.
                val order = viewModel.keys.value.map { it.id }
                val at = order.indexOf(id)
                val other = if (kind.toInt() == 4) at - 1 else at + 1
                if (at >= 0 && other in order.indices) {
                    val moved = order.toMutableList()
                    moved[at] = order[other]
                    moved[other] = id
                    viewModel.dataStore.saveKeyOrder(moved)
                }
            }
            6 -> viewModel.uriState.set(id)
            7 -> viewModel.deleteState.set(id)
            else -> error("KeyModelAction kind $kind is not in the build")
        }
        return Unit
    }
}

/**
 * A key row's one-argument callback (kinds 0-2): 0 uses the key for sign-in or not, 1 puts it
 * behind biometrics or not, 2 attaches the given certificate.
 */
class KeyModelCallback(@JvmField val viewModel: KeyManagerViewModel, @JvmField val key: SshKey, @JvmField val kind: Byte) :
    ResultCallback3 {
    override fun invoke(obj: Any?): Any? {
        val id = key.id
        when (kind.toInt()) {
            0 -> viewModel.onKeyToggled(id, obj as Boolean)
            1 -> viewModel.viewModelScope.launch { viewModel.keyDao.setHardwareBacked(id, obj as Boolean) }
            2 -> viewModel.viewModelScope.launch { viewModel.keyDao.updateCertificate(id, obj as ByteArray) }
            else -> error("KeyModelCallback kind $kind is not in the build")
        }
        return Unit
    }
}
