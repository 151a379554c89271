package unnamed

import android.content.Context

/**
 * SSH private-key bytes at rest: sealed with the credential vault's keyset (CertificateStore)
 * and marked with [PREFIX]; bytes without the mark were stored before encryption.
 * Also named ByteCipher.
 */
object KeyBlobCipher {
    private val PREFIX = CertificateStore.PREFIX.toByteArray(Charsets.US_ASCII)
    private val associatedData = "ssh-private-key".toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun isWrapped(raw: ByteArray): Boolean =
        raw.size >= PREFIX.size && PREFIX.indices.all { raw[it] == PREFIX[it] }

    @JvmStatic
    fun encrypt(context: Context, raw: ByteArray): ByteArray =
        PREFIX + CertificateStore.loadKeyset(context).encrypt(raw, associatedData)

    @JvmStatic
    fun unwrap(context: Context, wrapped: ByteArray): ByteArray =
        CertificateStore.loadKeyset(context).decrypt(wrapped.copyOfRange(PREFIX.size, wrapped.size), associatedData)
}

typealias ByteCipher = KeyBlobCipher
