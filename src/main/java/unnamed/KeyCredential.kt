package unnamed

/**
 * One private key (OpenSSH or PEM bytes) with its passphrase (empty when the key is not
 * encrypted) and, when known, its public key.
 */
class KeyCredential(
    val privateKey: ByteArray,
    val passphrase: CharArray,
    val publicKey: ByteArray?,
)
