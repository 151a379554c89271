package unnamed

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.AuthorizedKeyEntry
import org.apache.sshd.common.config.keys.PublicKeyEntryResolver
import org.apache.sshd.common.config.keys.u2f.SkEcdsaPublicKey
import org.apache.sshd.common.signature.SignatureSkECDSA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The FIDO authenticator speaking CTAP2 to the security key stand-in. */
@RunWith(RobolectricTestRunner::class)
class HttpClient2Test {
    private val authenticator = HttpClient2(RuntimeEnvironment.getApplication(), PhoneLinkSource())

    @Test
    fun aRegisteredSkKeySignsAnSshLoginChallengeThatVerifies() {
        val key = runBlocking { SecurityKeyEnrollment(authenticator, "token", false, "me", "me", null, null).invoke(this) } as KeyRecord
        val handle = keyHandle(key.privateKeyBytes)
        val publicKey = AuthorizedKeyEntry.parseAuthorizedKeyEntry(key.publicKeyOpenSsh)
            .resolvePublicKey(null, PublicKeyEntryResolver.FAILING) as SkEcdsaPublicKey
        // The data an SSH client signs for a public-key login (session id, request fields).
        val challenge = "session id and userauth request".toByteArray()

        val assertion = authenticator.getAssertion("ssh:", sha256(challenge), listOf(handle), false, null)

        assertTrue(handle.contentEquals(assertion.credentialId))
        assertNull(authenticator.flow.value)
        assertEquals("Security Key", authenticator.deviceInfo)
        assertTrue(verifies(publicKey, challenge, assertion))
        assertFalse(verifies(publicKey, "another request".toByteArray(), assertion))
        try {
            authenticator.getAssertion("ssh:other", sha256(challenge), listOf(handle), false, null)
            fail("a credential of another application signed")
        } catch (e: FidoAuthException) {
            assertEquals("CTAP2_ERR_NO_CREDENTIALS", e.message)
        }
    }

    @Test
    fun aKeyWithAPinWantsItAndChecksItThroughPinProtocolTwo() {
        authenticator.transport = SecurityKey("4321")
        val hash = sha256("registration".toByteArray())

        assertEquals("CTAP2_ERR_PUAT_REQUIRED", failure { authenticator.makeCredential("ssh:", hash, byteArrayOf(1), "me", false, null) })
        assertEquals("CTAP2_ERR_PIN_INVALID", failure { authenticator.makeCredential("ssh:", hash, byteArrayOf(1), "me", false, "1111") })
        val made = authenticator.makeCredential("ssh:", hash, byteArrayOf(1), "me", false, "4321")
        assertEquals(HttpClient2.FLAG_USER_VERIFIED, made.flags and HttpClient2.FLAG_USER_VERIFIED)
        val assertion = authenticator.getAssertion("ssh:", hash, listOf(made.credentialId), true, "4321")
        assertEquals(HttpClient2.FLAG_USER_VERIFIED, assertion.flags and HttpClient2.FLAG_USER_VERIFIED)
    }

    private fun failure(operation: () -> Unit): String? = try {
        operation()
        null
    } catch (e: FidoAuthException) {
        e.message
    }

    /** OpenSSH's sk-ecdsa signature (string type, string (mpint r, mpint s), byte flags, uint32 counter), checked as sshd does. */
    private fun verifies(publicKey: SkEcdsaPublicKey, signed: ByteArray, assertion: FidoAssertion): Boolean {
        val der = DataInputStream(ByteArrayInputStream(assertion.signature))
        der.readUnsignedByte()
        der.readUnsignedByte()
        val rs = ByteArrayOutputStream()
        repeat(2) {
            der.readUnsignedByte()
            val part = ByteArray(der.readUnsignedByte()).also { der.readFully(it) }
            // A DER INTEGER's bytes are already an SSH mpint's.
            DataOutputStream(rs).apply { writeInt(part.size); write(part) }
        }
        val blob = ByteArrayOutputStream()
        DataOutputStream(blob).apply {
            val type = "sk-ecdsa-sha2-nistp256@openssh.com".toByteArray()
            writeInt(type.size); write(type)
            writeInt(rs.size()); write(rs.toByteArray())
            writeByte(assertion.flags)
            writeInt(assertion.counter.toInt())
        }
        val signature = SignatureSkECDSA()
        signature.initVerifier(null, publicKey)
        signature.update(null, signed)
        return signature.verify(null, blob.toByteArray())
    }

    /** The key handle in an sk-ecdsa private key's fields: curve name, Q, application, flags, handle. */
    private fun keyHandle(privateFields: ByteArray): ByteArray {
        val input = DataInputStream(ByteArrayInputStream(privateFields))
        repeat(4) { input.skipBytes(input.readInt()) }
        input.readByte()
        return ByteArray(input.readInt()).also { input.readFully(it) }
    }

    private fun sha256(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)
}
