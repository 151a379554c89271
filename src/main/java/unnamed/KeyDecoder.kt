package unnamed

import com.jcraft.jsch.JSch
import com.jcraft.jsch.KeyPair

/**
 * Reads an SSH private key file (OpenSSH, PEM or PuTTY) for import. Without a passphrase an
 * encrypted key gives its public half, marked encrypted; with one, the key must open under it.
 */
object KeyDecoder {
    @JvmStatic
    fun decode(keyBytes: ByteArray, passphrase: String?): ImportedSshKey {
        val pair = try {
            KeyPair.load(JSch(), keyBytes, null)
        } catch (e: Exception) {
            throw KeyFormatException("Not a private key this app reads: ${e.message}", e)
        }
        val encrypted = pair.isEncrypted
        if (encrypted && passphrase != null && !pair.decrypt(passphrase.toByteArray(Charsets.UTF_8))) {
            throw KeyFormatException("Incorrect passphrase", null)
        }
        val blob = pair.publicKeyBlob
            ?: throw KeyFormatException("Key is encrypted: enter its passphrase", null)
        val type = pair.keyTypeString
        return ImportedSshKey(type, keyBytes, SharedHelpers2.formatPublicKeyLine(type, pair.publicKeyComment ?: "", blob),
            SharedHelpers2.fingerprint(blob), encrypted)
    }
}
