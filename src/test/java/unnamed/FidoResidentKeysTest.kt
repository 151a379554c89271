package unnamed

import android.app.Notification
import android.app.NotificationManager
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.security.MessageDigest
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.apache.sshd.common.config.keys.AuthorizedKeyEntry
import org.apache.sshd.common.config.keys.PublicKeyEntryResolver
import org.apache.sshd.common.config.keys.u2f.SkEcdsaPublicKey
import org.apache.sshd.common.signature.SignatureSkECDSA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The security key's resident SSH keys read by the first commit's discovery body (ResumableCoroutine
 * kind 4) through the FIDO authenticator, the PIN asked of the user on its prompt state.
 */
@RunWith(RobolectricTestRunner::class)
class FidoResidentKeysTest {
    private val key = SecurityKey("4321")
    private val authenticator = HttpClient2(RuntimeEnvironment.getApplication(), PhoneLinkSource()).also { it.transport = key }

    @Test
    fun theResidentSshKeysAreReadWithThePinAndSignAsTheirSshKeys() {
        makeResident("ssh:", "me")
        makeResident("webauthn.example", "web")

        val found = discover { it.submit("4321") } as List<*>

        assertEquals(1, found.size)
        val entry = found[0] as SelectionEntry
        assertEquals("ssh:", entry.label)
        assertEquals("me", entry.description)
        assertEquals(found, authenticator.lastResult)
        assertNull(authenticator.promptState.value)
        val sk = entry.publicKey
        val publicKey = AuthorizedKeyEntry.parseAuthorizedKeyEntry(sk.keyType + " " + Base64.getEncoder().encodeToString(sk.publicKey))
            .resolvePublicKey(null, PublicKeyEntryResolver.FAILING) as SkEcdsaPublicKey
        assertEquals("ssh:", publicKey.appName)
        val challenge = "session id and userauth request".toByteArray()
        val assertion = authenticator.getAssertion("ssh:", sha256(challenge), listOf(sk.privateKey), false, "4321")
        assertTrue(verifies(publicKey, challenge, assertion))
    }

    @Test
    fun aCancelledPinEndsTheReadBeforeTheKeyIsAsked() {
        makeResident("ssh:", "me")
        authenticator.lastResult = "an earlier read"
        try {
            discover { it.cancel() }
            fail("the read went on without a PIN")
        } catch (e: IllegalStateException) {
            assertEquals("PIN entry cancelled", e.message)
        }
        assertNull(authenticator.lastResult)
        assertNull(authenticator.deviceInfo)
    }

    @Test
    fun aKeyWithoutResidentCredentialsGivesAnEmptyList() {
        assertEquals(emptyList<Any>(), discover { it.submit("4321") })
    }

    @Test
    fun thePinPromptShowsAsANotificationWhileTheReadWaitsOnIt() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
        runBlocking {
            withTimeout(20_000) {
                // As the app follows the authenticator's prompts: each one shown by AppBackgroundJob kind 9.
                val shower = launch(Dispatchers.Default) {
                    authenticator.promptState.collectLatest { AppBackgroundJob(null, authenticator, 9.toByte()).invoke(it) }
                }
                val read = async(Dispatchers.Default) { ResumableCoroutine(4.toByte(), authenticator).invoke(null) }
                val prompt = authenticator.promptState.first { it != null } as PinPrompt
                val shown = awaitNotification(manager) { it != null }!!
                assertEquals("Security key required", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
                assertEquals("Open Haven to enter your security-key PIN", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
                prompt.request.submit("4321")
                assertEquals(emptyList<Any>(), read.await())
                awaitNotification(manager) { it == null }
                shower.cancel()
            }
        }
        runBlocking { AppBackgroundJob(null, authenticator, 9.toByte()).invoke(TouchKeyPrompt(UsbEventType.NFC, "Work key")) }
        val touch = shadowOf(manager).getNotification(17988)
        assertEquals("Hold your security key to the phone (Work key)", touch.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    /** The prompt notification once [wanted] holds for it (null when none is shown). */
    private suspend fun awaitNotification(manager: NotificationManager, wanted: (Notification?) -> Boolean): Notification? {
        while (true) {
            val shown = shadowOf(manager).getNotification(17988)
            if (wanted(shown)) return shown
            delay(20)
        }
    }

    /** Runs the discovery body and answers its PIN prompt with [answer]. */
    private fun discover(answer: (PinRequest) -> Unit): Any? = runBlocking {
        withTimeout(20_000) {
            val read = async(Dispatchers.Default) { ResumableCoroutine(4.toByte(), authenticator).invoke(null) }
            val prompt = authenticator.promptState.first { it != null } as PinPrompt
            assertNull(prompt.retries)
            answer(prompt.request)
            read.await()
        }
    }

    /** A discoverable credential made on the key for [rpId] and user [name], as ssh-keygen -O resident asks for one. */
    private fun makeResident(rpId: String, name: String) {
        val request = mapOf(
            1 to sha256(name.toByteArray()),
            2 to mapOf("id" to rpId),
            3 to mapOf("id" to name.toByteArray(), "name" to name),
            4 to listOf(mapOf("alg" to HttpClient2.ES256, "type" to "public-key")),
            7 to mapOf("rk" to true, "uv" to true),
        )
        assertEquals(0, key.transceive(HttpClient2.MAKE_CREDENTIAL, Cbor.encode(request))[0].toInt())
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

    private fun sha256(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)
}
