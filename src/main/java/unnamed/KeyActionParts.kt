package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What KeyActionContinuation reads under its own names: the key repository's certificate update
 * with no certificate (variant 9), and the view model's check tick, bumped so the key checks run
 * again; the hardware key's generation (variant 8) and its busy flag.
 */
suspend fun SshKeyRepository.updateCertificate(id: String, certificate: ByteArray?) {
    val rec = dao.getKeyRecordById(id) ?: return
    dao.upsert(rec.copy(certificateBytes = certificate))
}

val KeyManagerViewModel.progressCounter: MutableStateFlow<Long> get() = refreshTick

val KeyManagerViewModel.generatingState: MutableStateFlow<Boolean> get() = busyState

suspend fun SshKeyRepository.generateHardwareKey(label: String, requireStrongBox: Boolean): KeyRecord =
    mintHardwareKey(label, requireStrongBox)
