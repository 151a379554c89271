package network.reticulum.interfaces.ble

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import network.reticulum.interfaces.Interface

/**
 * A Reticulum interface over BLE: the [driver] advertises and scans; each link, whichever side
 * opened it, starts with the exchange of 16-byte transport identities (the central reads the
 * peripheral's, then writes its own), then carries packets cut into fragments of the link's MTU,
 * each led by its index and the fragment count (two big-endian 16-bit numbers).
 */
class BLEInterface(
    name: String,
    private val driver: BLEDriver,
    internal val transportIdentity: ByteArray,
) : Interface(name) {

    /** A peer this interface failed to reach, left alone until [until]. */
    data class BlacklistEntry(val failures: Int, val until: Long)

    private class Peer(val connection: BLEPeerConnection, val identity: ByteArray) {
        val sendLock = Mutex()
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val peers = ConcurrentHashMap<String, Peer>()
    private val blacklist = ConcurrentHashMap<String, BlacklistEntry>()
    private val reassembly = ConcurrentHashMap<String, ReassemblyBuffer>()

    /** Addresses being connected to after discovery. */
    internal val pendingConnections: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Addresses whose incoming connection is in its handshake. */
    internal val incomingHandshakesInFlight: MutableSet<String> = ConcurrentHashMap.newKeySet()

    override fun start() {
        online.value = true
        scope.launch {
            driver.incomingConnections.collect { value ->
                val connection = value as BLEPeerConnection
                val address = connection.address
                if (incomingHandshakesInFlight.add(address)) {
                    launch { handleIncomingConnectionAndRelease(connection, address) }
                }
            }
        }
        scope.launch {
            driver.discoveredPeers.collect { value ->
                val peer = value as DiscoveredPeer
                val now = System.currentTimeMillis()
                blacklist.entries.removeIf { filterEntry(now, it) }
                if (!blacklist.containsKey(peer.address) && !peers.containsKey(peer.address) &&
                    pendingConnections.add(peer.address)
                ) {
                    launch { connectDiscoveredPeer(peer) }
                }
            }
        }
        scope.launch {
            driver.connectionLost.collect { address -> removePeer(address as String) }
        }
        scope.launch {
            try {
                driver.startAdvertising()
                driver.startScanning()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                System.err.println("Reticulum interface $name: BLE start failed: $e")
            }
        }
    }

    /** Connects to a discovered peer as central; a failure keeps the peer blacklisted for a while. */
    internal suspend fun connectToPeer(peer: DiscoveredPeer) {
        val address = peer.address
        val connection = try {
            driver.connect(address) as BLEPeerConnection
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            recordFailure(address)
            return
        }
        val identity = handshake { performHandshakeAsCentral(connection) }
        if (identity == null) {
            recordFailure(address)
            connection.close()
            return
        }
        addPeer(connection, identity)
    }

    /** Takes a peer that connected to us, once it has written its identity. */
    internal suspend fun handleIncomingConnection(connection: BLEPeerConnection) {
        val identity = handshake { performHandshakeAsPeripheral(connection) }
        if (identity == null) {
            connection.close()
            return
        }
        addPeer(connection, identity)
    }

    /** Runs a handshake; null when it fails, is refused or takes too long. */
    private suspend fun handshake(block: suspend () -> ByteArray?): ByteArray? = try {
        withTimeoutOrNull(HANDSHAKE_TIMEOUT_MS) { block() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    private fun recordFailure(address: String) {
        blacklist.compute(address) { key, entry -> d(key, entry) }
    }

    private fun addPeer(connection: BLEPeerConnection, identity: ByteArray) {
        val address = connection.address
        val peer = Peer(connection, identity)
        peers.put(address, peer)?.connection?.close()
        scope.launch {
            try {
                connection.receivedFragments.collect { receiveFragment(address, it) }
            } finally {
                if (peers.remove(address, peer)) reassembly.remove(address)
                connection.close()
            }
        }
    }

    private fun removePeer(address: String) {
        peers.remove(address)?.connection?.close()
        reassembly.remove(address)
    }

    private fun receiveFragment(address: String, fragment: ByteArray) {
        if (fragment.size < HEADER_SIZE) return
        val header = ByteBuffer.wrap(fragment, 0, HEADER_SIZE)
        val index = header.short.toInt() and 0xFFFF
        val total = header.short.toInt() and 0xFFFF
        val payload = fragment.copyOfRange(HEADER_SIZE, fragment.size)
        if (total == 0 || index >= total) return
        if (total == 1) {
            deliver(payload)
            return
        }
        val now = System.currentTimeMillis()
        reassembly.entries.removeIf { selectEntry(now, it) }
        var buffer = reassembly[address]
        if (index == 0 || buffer == null || buffer.total != total) {
            buffer = ReassemblyBuffer(total, address, now)
            reassembly[address] = buffer
        }
        buffer.fragments[index] = payload
        if (buffer.fragments.size == total) {
            reassembly.remove(address)
            val whole = ByteArray(buffer.fragments.values.sumOf { it.size })
            var at = 0
            for (i in 0 until total) {
                val part = buffer.fragments[i] ?: return
                part.copyInto(whole, at)
                at += part.size
            }
            deliver(whole)
        }
    }

    private fun deliver(packet: ByteArray) {
        try {
            onPacketReceived?.invoke(packet, this)
        } catch (e: RuntimeException) {
            System.err.println("Reticulum interface $name: packet handling failed: $e")
        }
    }

    /** Sends [data] to every connected peer, cut to each link's MTU. */
    override fun processOutgoing(data: ByteArray) {
        for ((address, peer) in peers) {
            try {
                runBlocking {
                    peer.sendLock.withLock {
                        for (fragment in fragments(data, peer.connection.mtu)) peer.connection.sendFragment(fragment)
                    }
                }
            } catch (e: Exception) {
                System.err.println("Reticulum interface $name: send to $address failed: $e")
                removePeer(address)
            }
        }
    }

    override fun detach() {
        super.detach()
        scope.cancel()
        peers.keys.forEach { removePeer(it) }
        driver.shutdown()
    }

    companion object {
        const val HEADER_SIZE = 4
        const val HANDSHAKE_TIMEOUT_MS = 10_000L
        const val REASSEMBLY_TIMEOUT_MS = 30_000L
        const val BLACKLIST_MS = 60_000L

        /** [data] cut into fragments of at most [mtu] bytes, header included. */
        private fun fragments(data: ByteArray, mtu: Int): List<ByteArray> {
            val chunk = maxOf(1, mtu - HEADER_SIZE)
            val total = maxOf(1, (data.size + chunk - 1) / chunk)
            require(total <= 0xFFFF) { "Packet too large for BLE: ${data.size} bytes" }
            return (0 until total).map { index ->
                val from = index * chunk
                val to = minOf(data.size, from + chunk)
                ByteBuffer.allocate(HEADER_SIZE + to - from)
                    .putShort(index.toShort()).putShort(total.toShort())
                    .put(data, from, to - from).array()
            }
        }

        /** One identity byte as two lowercase hex digits. */
        @JvmStatic
        fun g(b: Byte): String = "%02x".format(b)

        /** The blacklist entry after one more failure to reach [address]: each failure adds [BLACKLIST_MS]. */
        @JvmStatic
        fun d(address: String, entry: BlacklistEntry?): BlacklistEntry {
            val failures = (entry?.failures ?: 0) + 1
            return BlacklistEntry(failures, System.currentTimeMillis() + BLACKLIST_MS * failures)
        }

        /** Hands a two-argument function its arguments (the Map.compute bridge). */
        @JvmStatic
        fun j(function: Function2<Any?, Any?, Any?>, first: Any?, second: Any?): Any? = function.invoke(first, second)

        /** True when a blacklist entry has run out at [now]. */
        @JvmStatic
        fun filterEntry(now: Long, entry: Map.Entry<*, *>): Boolean = (entry.value as BlacklistEntry).until <= now

        /** True when a reassembly buffer has waited longer than [REASSEMBLY_TIMEOUT_MS] at [now]. */
        @JvmStatic
        fun selectEntry(now: Long, entry: Map.Entry<*, *>): Boolean =
            now - (entry.value as ReassemblyBuffer).startTimeMs > REASSEMBLY_TIMEOUT_MS

        /** The removeIf bridges: the predicate's answer. */
        @JvmStatic
        @JvmName("filter\$lambda\$17")
        fun filterLambda17(predicate: Function1<Any?, Any?>, value: Any?): Boolean = predicate.invoke(value) as Boolean

        @JvmStatic
        @JvmName("filter\$lambda\$16")
        fun filterLambda16(predicate: Function1<Any?, Any?>, value: Any?): Boolean = predicate.invoke(value) as Boolean
    }
}
