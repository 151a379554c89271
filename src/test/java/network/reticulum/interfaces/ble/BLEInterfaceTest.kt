package network.reticulum.interfaces.ble

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import network.reticulum.common.PacketType
import network.reticulum.packet.Packet
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Marker

// The BLE radio is a device: an in-memory radio links test drivers (BLEDriver) by address. Under
// Robolectric, so that coroutines' stack-trace recovery finds android.os.Build in the sandbox.
@RunWith(RobolectricTestRunner::class)
class BLEInterfaceTest {
    private val started = mutableListOf<BLEInterface>()

    @After
    fun tearDown() {
        started.forEach { it.detach() }
    }

    @Test
    fun twoInterfacesHandshakeAndExchangePacketsCutToTheMtu() {
        val radio = Radio()
        val a = start(TestDriver(radio, "AA:00", ByteArray(16) { 1 }))
        val bDriver = TestDriver(radio, "BB:00", ByteArray(16) { 2 })
        val b = start(bDriver)
        val atA = LinkedBlockingQueue<ByteArray>()
        val atB = LinkedBlockingQueue<ByteArray>()
        a.onPacketReceived = { raw, _ -> atA.add(raw) }
        b.onPacketReceived = { raw, _ -> atB.add(raw) }
        bDriver.discovered.trySend(DiscoveredPeer("AA:00"))

        val packet = Packet(PacketType.DATA, ByteArray(16) { 7 }, ByteArray(100) { it.toByte() })
        assertArrayEquals(packet.pack(), sendUntilHeard(a, atB, packet.pack()))
        val reply = Packet(PacketType.DATA, ByteArray(16) { 9 }, "pong".toByteArray())
        assertArrayEquals(reply.pack(), sendUntilHeard(b, atA, reply.pack()))
    }

    @Test
    fun peerWithWrongSizedIdentityNeverGetsOursAndIsBlacklisted() {
        val radio = Radio()
        val driver = TestDriver(radio, "AA:00", ByteArray(16) { 1 })
        val bad = TestConnection("BD:00", 185, ByteArray(8))
        bad.far = TestConnection("AA:00", 185, ByteArray(16))
        radio.fixed["BD:00"] = bad
        val a = start(driver)
        driver.discovered.trySend(DiscoveredPeer("BD:00"))
        assertTrue("refused link closed", bad.closed.poll(5, TimeUnit.SECONDS) != null)

        driver.discovered.trySend(DiscoveredPeer("BD:00"))
        a.processOutgoing(Packet(PacketType.DATA, ByteArray(16), byteArrayOf(1)).pack())
        Thread.sleep(300)
        assertEquals(1, radio.connects.get())
        assertNull(bad.far.inbox.tryReceive().getOrNull())
    }

    private fun start(driver: TestDriver) = BLEInterface("BLE ${driver.localAddress}", driver, driver.identity).also {
        started.add(it)
        it.start()
    }

    private fun sendUntilHeard(from: BLEInterface, queue: LinkedBlockingQueue<ByteArray>, raw: ByteArray): ByteArray {
        repeat(50) {
            from.processOutgoing(raw)
            queue.poll(100, TimeUnit.MILLISECONDS)?.let { return it }
        }
        val heard = queue.poll(100, TimeUnit.MILLISECONDS)
        assertNotNull("packet heard", heard)
        return heard!!
    }

    private class FlowMarker(private val flow: Flow<Any?>) : Marker {
        override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
    }

    /** Drivers by address; [fixed] holds connections the test answers for itself. */
    private class Radio {
        val drivers = HashMap<String, TestDriver>()
        val fixed = HashMap<String, TestConnection>()
        val connects = AtomicInteger()
    }

    /** One end of a link: what is sent here arrives in [far]'s inbox. */
    private class TestConnection(private val addr: String, private val mtuBytes: Int, private val remoteIdentity: ByteArray) : BLEPeerConnection {
        val inbox = Channel<ByteArray>(Channel.UNLIMITED)
        var far: TestConnection = this
        val closed = LinkedBlockingQueue<Boolean>()

        override fun getAddress() = addr
        override fun getReceivedFragments(): Flow<ByteArray> = inbox.receiveAsFlow()
        override suspend fun sendFragment(data: ByteArray): Any? = far.inbox.send(data)
        override fun getMtu() = mtuBytes
        override fun close() {
            inbox.close()
            closed.add(true)
        }
        override suspend fun readIdentity(): ByteArray = remoteIdentity
        override suspend fun writeIdentity(identity: ByteArray): Any? = far.inbox.send(identity)
        override suspend fun readRemoteRssi(): Any? = -60
        override fun getIdentity() = remoteIdentity
    }

    private class TestDriver(val radio: Radio, private val address: String, val identity: ByteArray) : BLEDriver {
        val incoming = Channel<Any?>(Channel.UNLIMITED)
        val discovered = Channel<Any?>(Channel.UNLIMITED)
        private val lost = Channel<Any?>(Channel.UNLIMITED)
        @Volatile private var running = false

        init {
            radio.drivers[address] = this
        }

        override fun getLocalAddress() = address
        override suspend fun startAdvertising(): Any? { running = true; return null }
        override suspend fun stopAdvertising(): Any? { running = false; return null }
        override suspend fun startScanning(): Any? = null
        override suspend fun stopScanning(): Any? = null

        /** As central: the far driver sees the link come in, and serves its identity to be read. */
        override suspend fun connect(peerAddress: String): Any? {
            radio.connects.incrementAndGet()
            radio.fixed[peerAddress]?.let { return it }
            val far = radio.drivers.getValue(peerAddress)
            val mine = TestConnection(peerAddress, 23, far.identity)
            val theirs = TestConnection(address, 23, identity)
            mine.far = theirs
            theirs.far = mine
            far.incoming.send(theirs)
            return mine
        }

        override suspend fun disconnect(peerAddress: String): Any? = lost.send(peerAddress)
        override fun getIncomingConnections(): Marker = FlowMarker(incoming.receiveAsFlow())
        override fun getDiscoveredPeers(): Marker = FlowMarker(discovered.receiveAsFlow())
        override fun getConnectionLost(): Marker = FlowMarker(lost.receiveAsFlow())
        override fun isRunning() = running
        override fun shutdown() {
            running = false
        }
    }
}
