package unnamed

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The pairing tool's result against the loopback pairing peer (AdbPairingPeer). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSSLSockets::class])
class WirelessAdbBridgeTest {

    @Test
    fun inAppPairingRegistersTheBridgeKeyAndAWrongCodeIsReported() {
        val app = RuntimeEnvironment.getApplication()
        val bridge = WirelessAdbBridge(app)
        AdbPairingPeer("482913", "adb-peer").use { peer ->
            val result = runBlocking { bridge.buildPairingResult("482913", Endpoint("127.0.0.1", peer.port()), true, null) }
            peer.close()
            assertTrue(result.getBoolean("pairedInApp"))
            assertEquals("adb-peer", result.getString("guid"))
            assertEquals("haven-bridge", result.getString("pairedKeyTarget"))
            assertEquals("adb pair 127.0.0.1:${peer.port()} 482913", result.getString("pairCommand"))
            // the key registered is the one the TLS bridge presents, kept in the app's files
            assertEquals(AdbKeyStore(File(app.filesDir, "adb")).publicKeyLine(app.packageName), peer.clientInfo)
        }
        AdbPairingPeer("482913", "adb-peer").use { peer ->
            val result = runBlocking { bridge.buildPairingResult("111111", Endpoint("127.0.0.1", peer.port()), true, "ws-key") }
            peer.close()
            assertFalse(result.getBoolean("pairedInApp"))
            assertTrue(result.getString("pairError").isNotEmpty())
            assertNull(peer.clientInfo)
        }
    }
}
