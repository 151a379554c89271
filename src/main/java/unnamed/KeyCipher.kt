package unnamed

import java.util.Base64
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo
import org.bouncycastle.asn1.sec.ECPrivateKey
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.util.OpenSSHPrivateKeyUtil
import org.bouncycastle.crypto.util.PrivateKeyFactory

/**
 * A stored SSH private key as the file the private-key export writes: a key kept as its file
 * (an imported PEM or OpenSSH key) as it is; a generated one from the bytes SharedHelpers2 makes,
 * the Ed25519 seed as an OpenSSH key, RSA PKCS#8 as PKCS#1 and ECDSA PKCS#8 as SEC1 with its
 * curve and public point.
 */
object KeyCipher {
    @JvmStatic
    fun decrypt(keyType: String, keyBytes: ByteArray): String {
        val text = String(keyBytes, Charsets.UTF_8)
        if (text.trimStart().startsWith("-----BEGIN ")) return text
        return when {
            keyType == "ssh-ed25519" ->
                pem("OPENSSH PRIVATE KEY", OpenSSHPrivateKeyUtil.encodePrivateKey(Ed25519PrivateKeyParameters(keyBytes, 0)))
            keyType == "ssh-rsa" ->
                pem("RSA PRIVATE KEY", OpenSSHPrivateKeyUtil.encodePrivateKey(PrivateKeyFactory.createKey(keyBytes)))
            keyType.startsWith("ecdsa-sha2-") -> {
                val info = PrivateKeyInfo.getInstance(keyBytes)
                val key = PrivateKeyFactory.createKey(info) as ECPrivateKeyParameters
                val point = key.parameters.g.multiply(key.d).normalize().getEncoded(false)
                val sec1 = ECPrivateKey(key.parameters.n.bitLength(), key.d, DERBitString(point),
                    info.privateKeyAlgorithm.parameters)
                pem("EC PRIVATE KEY", sec1.encoded)
            }
            else -> throw KeyFormatException("Unsupported key type for export: $keyType", null)
        }
    }

    private fun pem(label: String, der: ByteArray): String =
        "-----BEGIN $label-----\n" + Base64.getMimeEncoder(70, "\n".toByteArray()).encodeToString(der) +
            "\n-----END $label-----\n"
}
