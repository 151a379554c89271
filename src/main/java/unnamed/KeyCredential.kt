package unnamed

/**
 * One private key (OpenSSH or PEM bytes) with its passphrase (empty when the key is not
 * encrypted), when known, its public key and, when it has one, its OpenSSH certificate (the blob).
 */
class KeyCredential @JvmOverloads constructor(
    val privateKey: ByteArray,
    val passphrase: CharArray,
    val publicKey: ByteArray?,
    val certificate: ByteArray? = null,
)
