package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * AppBackgroundJob kind 10, the either/or key detection: which of the candidate SK keys the presented
 * security key (the stand-in) holds.
 */
@RunWith(RobolectricTestRunner::class)
class FidoKeyDetectionTest {
    private val key = SecurityKey()
    private val authenticator = HttpClient2(RuntimeEnvironment.getApplication(), PhoneLinkSource()).also { it.transport = key }

    private fun made(rpId: String): ByteArray =
        authenticator.makeCredential(rpId, ByteArray(32), byteArrayOf(1), "me", false, null).credentialId

    private fun detect(candidates: List<KeyCandidate>): Any? =
        runBlocking { AppBackgroundJob(ArrayList(candidates), authenticator, 10.toByte()).invoke(null) }

    @Test
    fun theCandidateThePresentedKeyHoldsIsDetected() {
        val otherKeys = KeyCandidate("ssh:", ByteArray(48) { 7 }, 1)
        val held = KeyCandidate("ssh:work", made("ssh:work"), 1)

        val found = detect(listOf(otherKeys, held))

        assertSame(held, found)
        assertSame(held, authenticator.detectedKey)
        assertNull(authenticator.promptState.value)
    }

    @Test
    fun keysThatWantUserVerificationTakeNoPartAndOneCandidateLeftDetectsNothing() {
        val held = KeyCandidate("ssh:", made("ssh:"), 5)
        val other = KeyCandidate("ssh:", ByteArray(48) { 7 }, 1)

        assertNull(detect(listOf(held, other)))
        assertNull(authenticator.detectedKey)
    }

    @Test
    fun aKeyHoldingNoneFallsBackAndAnAuthenticatorErrorReachesTheCaller() {
        made("ssh:")
        assertNull(detect(listOf(KeyCandidate("ssh:", ByteArray(48) { 7 }, 1), KeyCandidate("ssh:b", ByteArray(48) { 9 }, 1))))
        assertNull(authenticator.detectedKey)

        // A key that refuses the request (CTAP2_ERR_OPERATION_DENIED).
        authenticator.transport = object : CtapTransport {
            override val kind = UsbEventType.NFC
            override val label: String? = null
            override fun transceive(command: Int, parameters: ByteArray) = byteArrayOf(0x27)
        }
        try {
            detect(listOf(KeyCandidate("ssh:", ByteArray(48) { 7 }, 1), KeyCandidate("ssh:b", ByteArray(48) { 9 }, 1)))
            fail("the authenticator's refusal was swallowed")
        } catch (e: FidoAuthException) {
            assertEquals(0x27, e.status)
        }
        assertNull(authenticator.promptState.value)
    }
}
