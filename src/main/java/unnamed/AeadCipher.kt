package unnamed

/**
 * An authenticated cipher of one direction (chacha20-poly1305@openssh.com, aes-gcm@openssh.com).
 * Ciphers that encrypt the packet length say so in encryptsLength.
 */
interface AeadCipher {
    fun encryptsLength(): Boolean = hasKey()

    fun encryptLength(seq: Long, length: ByteArray): ByteArray = encryptHeader(seq, length)

    /** Encrypts the packet's parts (after the length) and returns ciphertext and tag. */
    fun encryptPacket(parts: List<ByteArray>, lengthBytes: ByteArray): ByteArray {
        val plain = ByteArray(parts.sumOf { it.size })
        var at = 0
        for (part in parts) {
            part.copyInto(plain, at)
            at += part.size
        }
        val sealed = encrypt(lengthBytes, plain)
        return sealed.ciphertext + sealed.tag
    }

    fun decryptLength(seq: Long, length: ByteArray): ByteArray = generateKeystream(seq, length)

    /** Checks the tag and returns the plaintext packet without its length. */
    fun decryptPacket(lengthBytes: ByteArray, ciphertextAndTag: ByteArray): ByteArray = decrypt(lengthBytes, ciphertextAndTag)

    // The same roles under the names the first commit's ciphers (ChaCha20Poly1305Cipher) implement.

    /** Whether the cipher encrypts the packet length (then the length's 4 bytes are the tag's additional data). */
    fun hasKey(): Boolean

    /** Wipes the key material. */
    fun destroy()

    /** Seals plaintext for the sequence number the last header call set; aad is the length as sent. */
    @Throws(Exception::class)
    fun encrypt(aad: ByteArray, plaintext: ByteArray): CipherResult

    /** Checks the tag at the end of ciphertext over aad and the ciphertext, then opens it. */
    @Throws(Exception::class)
    fun decrypt(aad: ByteArray, ciphertext: ByteArray): ByteArray

    /** Decrypts the 4-byte packet length of sequence number counter. */
    @Throws(Exception::class)
    fun generateKeystream(counter: Long, input: ByteArray): ByteArray

    /** Encrypts the 4-byte packet length of sequence number counter. */
    @Throws(Exception::class)
    fun encryptHeader(counter: Long, input: ByteArray): ByteArray
}
