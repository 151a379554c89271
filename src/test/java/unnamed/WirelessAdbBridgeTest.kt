package unnamed

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import java.io.DataInputStream
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    @Test
    fun bridgeAnswersTheDevicesStlsWithTheBridgeKeyAndCarriesTheSession() {
        val app = RuntimeEnvironment.getApplication()
        val device = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        var clientKey: Any? = null
        var hostConnect = ""
        val adbd = thread {
            device.accept().use { tcp ->
                hostConnect = String(TlsBridge.readPacket(DataInputStream(tcp.getInputStream()))).substring(24)
                tcp.getOutputStream().write(TlsBridge.stls())
                TlsBridge.readPacket(DataInputStream(tcp.getInputStream()))
                val tls = PairingOptions.pairingTls.createEphemeralPairingSslContext().socketFactory
                    .createSocket(tcp, "127.0.0.1", tcp.port, true) as SSLSocket
                tls.useClientMode = false
                tls.needClientAuth = true
                tls.startHandshake()
                clientKey = tls.session.peerCertificates[0].publicKey
                tls.outputStream.write(packet(0x4e584e43, "device::"))
                tls.close()
            }
        }
        val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
        val service = NsdServiceInfo().apply {
            serviceName = "adb-1"; serviceType = "_adb-tls-connect._tcp"
            host = InetAddress.getByName("127.0.0.1"); port = device.localPort
        }
        // the network: every discovery of the TLS service finds the loopback adbd
        val mdns = thread(isDaemon = true) {
            while (adbd.isAlive) {
                nsd.getDiscoveryListeners("_adb-tls-connect._tcp")?.forEach { it.onServiceFound(service) }
                nsd.getResolveListeners(service)?.forEach { it.onServiceResolved(service) }
                Thread.sleep(20)
            }
        }
        val bridgePort = ServerSocket(0).use { it.localPort }
        runBlocking { WirelessAdbBridge(app).ensureBridgePort(bridgePort) }
        Socket("127.0.0.1", bridgePort).use { host ->
            host.getOutputStream().write(packet(0x4e584e43, "host::"))
            val reply = TlsBridge.readPacket(DataInputStream(host.getInputStream()))
            assertEquals("device::", String(reply).substring(24))
        }
        adbd.join(10_000)
        mdns.join(1_000)
        device.close()
        assertEquals("host::", hostConnect)
        assertEquals(AdbKeyStore(File(app.filesDir, "adb")).getKeyPair().public, clientKey)
    }

    private fun packet(command: Int, payload: String): ByteArray =
        ByteBuffer.allocate(24 + payload.length).order(ByteOrder.LITTLE_ENDIAN).putInt(command).putInt(0x01000001)
            .putInt(4096).putInt(payload.length).putInt(0).putInt(command.inv()).put(payload.toByteArray()).array()
}
