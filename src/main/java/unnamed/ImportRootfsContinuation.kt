/*
 * ImportRootfsContinuation forwards its stored arguments, in constructor order, to the proot
 * manager's importRootfs and returns normally whether or not that call throws. SkKeyFlagsLoader
 * looks only at security keys whose type starts with "sk-" and that are not biometric-protected,
 * and reads each one's decrypted bytes through the view model's key DAO.
 */
package unnamed

import sh.haven.core.local.proot.PackageFamily
import sh.haven.core.local.proot.RootfsFormat

class ImportRootfsContinuation(
    private val viewModel: RootfsViewModel,
    private val name: String,
    private val variant: String,
    private val family: PackageFamily,
    private val host: String,
    private val format: RootfsFormat,
    private val version: Int,
    private val rootfsPath: String,
) {
    suspend fun run() {
        try {
            viewModel.localEnvironment.prootManager.importRootfs(
                name,
                variant,
                family,
                host,
                format,
                version,
                rootfsPath,
            )
        } catch (e: Exception) {
            // Import errors are ignored here.
        }
    }
}

class SkKeyFlagsLoader(
    private val viewModel: KeyManagerViewModel,
) {
    // Maps each security-key id to whether bit 0x04 is set in its parsed key flags.
    suspend fun invoke(keys: List<SshKey>): Map<String, Boolean> =
        keys.filter { key -> key.keyType.startsWith("sk-") && !key.biometricProtected }
            .associate { key ->
                key.id to (runCatching {
                    // A null from getDecryptedKey and any exception from it or from KeyFlags both
                    // end as false, so each filtered key still gets an entry.
                    viewModel.keyDao.getDecryptedKey(key.id)?.let { bytes ->
                        (KeyFlags(bytes).flags and 4) != 0
                    }
                }.getOrNull() ?: false)
            }
}
