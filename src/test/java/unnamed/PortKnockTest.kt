package unnamed

import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A port-knock sequence of two TCP steps reaches both loopback ports, in order. */
class PortKnockTest {
    @Test
    fun knocksEachTcpPortInTurn() {
        ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { first ->
            ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { second ->
                first.soTimeout = 5000
                second.soTimeout = 5000
                val config = ProbeConfig(
                    listOf(
                        ProbeStep(first.localPort, IpProtocol.TCP, SizeMode.PAYLOAD_ONLY),
                        ProbeStep(second.localPort, IpProtocol.TCP, SizeMode.PAYLOAD_ONLY),
                    ),
                    10,
                )
                val result = runBlocking { HostReachabilityProbe("127.0.0.1", config, SuspendLauncher())() }
                assertNull(result.connectionFailure)
                assertEquals(2, result.packetsSent)
                first.accept().close()
                second.accept().close()
            }
        }
    }
}
