package unnamed

/**
 * An authenticated cipher of one direction (chacha20-poly1305@openssh.com, aes-gcm@openssh.com).
 * Ciphers that encrypt the packet length say so in encryptsLength.
 */
interface AeadCipher {
    fun encryptsLength(): Boolean

    fun encryptLength(seq: Long, length: ByteArray): ByteArray

    /** Encrypts the packet's parts (after the length) and returns ciphertext and tag. */
    fun encryptPacket(parts: List<ByteArray>, lengthBytes: ByteArray): ByteArray

    fun decryptLength(seq: Long, length: ByteArray): ByteArray

    /** Checks the tag and returns the plaintext packet without its length. */
    fun decryptPacket(lengthBytes: ByteArray, ciphertextAndTag: ByteArray): ByteArray
}
