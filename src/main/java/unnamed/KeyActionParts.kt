package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What KeyActionContinuation's certificate removal (variant 9) reads under its own names: the key
 * repository's certificate update with no certificate, and the view model's check tick, bumped so
 * the key checks run again.
 */
suspend fun SshKeyRepository.updateCertificate(id: String, certificate: ByteArray?) {
    val rec = dao.getKeyRecordById(id) ?: return
    dao.upsert(rec.copy(certificateBytes = certificate))
}

val KeyManagerViewModel.progressCounter: MutableStateFlow<Long> get() = refreshTick
