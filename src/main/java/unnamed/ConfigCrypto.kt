package unnamed

import android.content.Context

/**
 * Tunnel config text at rest: sealed with the credential vault's keyset (CertificateStore) and
 * marked with [PREFIX]; text stored before encryption carries no mark and is read as it is.
 */
object ConfigCrypto {
    private val PREFIX = "ks1:".toByteArray(Charsets.US_ASCII)
    private val associatedData = "haven-tunnel-config".toByteArray(Charsets.UTF_8)

    fun isEncrypted(text: ByteArray): Boolean =
        text.size >= PREFIX.size && PREFIX.indices.all { text[it] == PREFIX[it] }

    fun encrypt(context: Context, plain: ByteArray): ByteArray =
        PREFIX + CertificateStore.loadKeyset(context).encrypt(plain, associatedData)

    fun decrypt(context: Context, sealed: ByteArray): ByteArray =
        CertificateStore.loadKeyset(context).decrypt(sealed.copyOfRange(PREFIX.size, sealed.size), associatedData)
}
