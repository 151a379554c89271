package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Partial: only variants 2 (delete a key), 5 (a key's certificate) and 6 (a key's private key as
 * the file the export writes), the variants the key export and delete jobs use; the first commit's
 * whole KeyActionContinuation waits in src/unbuilt.
 */
internal class KeyActionContinuation(
    private val variant: Byte,
    private val viewModel: KeyManagerViewModel,
    private val keyId: String,
) : suspend (CoroutineScope) -> Any? {
    /** The shape the launching callers use: the view model, the key, no continuation, the variant. */
    constructor(viewModel: KeyManagerViewModel, keyId: String, continuation: Any?, variant: Byte) :
        this(variant, viewModel, keyId)

    init {
        require(variant.toInt() == 2 || variant.toInt() == 5 || variant.toInt() == 6) {
            "KeyActionContinuation variant $variant is not in the build"
        }
    }

    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend operator fun invoke(): Any? = run()

    /**
     * What keyId holds depends on the variant. Variants 5 and 6 return a value; every other
     * variant returns Unit.
     */
    suspend fun run(): Any? {
        return when (variant.toInt()) {
            2 -> {
                val keysViewModel = viewModel
                val id = keyId
                keysViewModel.keyDao.deleteKey(id)
                Unit
            }

            5 -> {
                val keysViewModel = viewModel
                val id = keyId
                keysViewModel.keyDao.getPublicKey(id)
            }

            else -> {
                val keysViewModel = viewModel
                val keyId = keyId
                // A null result means no stored key, so there is nothing to decrypt.
                val encryptedKey = keysViewModel.keyDao.getDecryptedKey(keyId) as ByteArray?
                if (encryptedKey == null) {
                    Preconditions.logError("Key not found")
                    null
                } else {
                    // The key type comes from the current in-memory list (the view model's keys
                    // flow). A stored key that is not in that list still gives null.
                    val keys = keysViewModel.keys.value as Iterable<*>
                    val sshKey = keys.firstOrNull { key -> (key as SshKey).id == keyId } as SshKey?
                    if (sshKey != null) {
                        KeyCipher.decrypt(sshKey.keyType, encryptedKey)
                    } else {
                        Preconditions.logError("Key not found")
                        null
                    }
                }
            }
        }
    }
}
