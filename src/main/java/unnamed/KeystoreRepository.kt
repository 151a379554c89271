package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The SSH keys that live in the Android Keystore (rows of SshKeyRepository with a Keystore alias),
 * as the settings screen counts them: they cannot leave the device, so an export leaves them out.
 */
class KeystoreRepository(private val keys: SshKeyRepository) {
    private val hardwareBacked = MutableStateFlow(0)

    /** The count at the last [refresh]. */
    val hardwareBackedKeys: StateFlow<Int> = hardwareBacked.asStateFlow()

    /** Counts the hardware-backed keys again. */
    suspend fun refresh() {
        hardwareBacked.value = countHardwareBackedKeys()
    }

    suspend fun countHardwareBackedKeys(): Int =
        keys.dao.listAll().count { it.hardwareAlias != null }
}
