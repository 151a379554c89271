package unnamed

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import kotlinx.coroutines.CoroutineScope

/**
 * Registers a new SSH key on the security key, as ssh-keygen -t ecdsa-sk does: a credential for the
 * application "ssh:" made by [authenticator] over a random challenge, with user verification when
 * [verifyRequired], and [pin] handed to the key when given. Gives the new "sk-ecdsa-sha2-nistp256@openssh.com"
 * key row (not yet stored) labelled [label]: its public part is the credential's public key, its
 * private part the key handle, in OpenSSH's layout (curve, Q, application, flags, key handle, reserved).
 */
class SecurityKeyEnrollment(
    private val authenticator: HttpClient2,
    private val label: String,
    private val verifyRequired: Boolean,
    private val userName: String,
    private val displayName: String,
    private val pin: String?,
    continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val challenge = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val clientDataHash = MessageDigest.getInstance("SHA-256").digest(challenge)
        val credential = authenticator.makeCredential(
            APPLICATION, clientDataHash, displayName.toByteArray(Charsets.UTF_8), userName, verifyRequired, pin,
        )
        val point = byteArrayOf(4) + credential.x + credential.y
        val publicBlob = sshFields { string(KEY_TYPE); string(CURVE); string(point); string(APPLICATION) }
        // OpenSSH's key flags: user presence always, user verification when asked for.
        val flags = 0x01 or (if (verifyRequired) 0x04 else 0)
        val privateFields = sshFields {
            string(KEY_TYPE); string(CURVE); string(point); string(APPLICATION)
            writeByte(flags); string(credential.credentialId); string(ByteArray(0))
        }
        val digest = MessageDigest.getInstance("SHA-256").digest(publicBlob)
        return KeyRecord(
            label = label,
            algorithm = KEY_TYPE,
            privateKeyBytes = privateFields,
            publicKey = KEY_TYPE + " " + Base64.getEncoder().encodeToString(publicBlob),
            fingerprint = "SHA256:" + Base64.getEncoder().withoutPadding().encodeToString(digest),
            hardwareBacked = false,
            hardwareAlias = null,
        )
    }

    private fun sshFields(fields: DataOutputStream.() -> Unit): ByteArray =
        ByteArrayOutputStream().also { DataOutputStream(it).fields() }.toByteArray()

    private fun DataOutputStream.string(value: String) = string(value.toByteArray(Charsets.UTF_8))

    private fun DataOutputStream.string(value: ByteArray) {
        writeInt(value.size)
        write(value)
    }

    private companion object {
        const val KEY_TYPE = "sk-ecdsa-sha2-nistp256@openssh.com"
        const val CURVE = "nistp256"
        const val APPLICATION = "ssh:"
    }
}
