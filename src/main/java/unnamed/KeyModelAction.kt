package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A key row's menu action on the key manager's view model (kinds 0-7): 0 drops the key's
 * certificate, 1 selects or unselects the key, 2 deletes it, 3 shows it, 4 asks for a document to
 * export its private key to, 5 asks to confirm a certificate request, 6 asks for a certificate
 * file to attach, 7 asks for a document to export its certificate to (the pending ids the Keys
 * page's launchers and UriPickHandler read).
 */
class KeyModelAction(@JvmField val viewModel: KeyManagerViewModel, @JvmField val key: SshKey, @JvmField val kind: Byte) :
    ValueProducer {
    override fun produce(): Any? {
        val id = key.id
        when (kind.toInt()) {
            0 -> viewModel.viewModelScope.launch {
                val stored = viewModel.keyDao.dao.findKey(id) ?: return@launch
                viewModel.keyDao.dao.upsert(SshKey.copy(stored, null, null, null, null, false, null, null, false, null,
                    0x3fff and 0x200.inv() and 0x800.inv()))
            }
            1 -> viewModel.processKey(id)
            2 -> viewModel.viewModelScope.launch { viewModel.keyDao.deleteKey(id) }
            3 -> viewModel.selectedState.value = id
            4 -> viewModel.importState.set(id)
            5 -> viewModel.confirmState.value = key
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
