// Stand-in for the Reticulum library's Transport (see network/reticulum/Reticulum.kt).
// Each packet goes out on every online interface (or the one a path or link names); announces
// are checked, remembered as paths, told to the handlers and passed on to the other interfaces.
package network.reticulum.transport

import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import network.reticulum.common.ByteArrayKey
import network.reticulum.common.DestinationDirection
import network.reticulum.common.PacketType
import network.reticulum.destination.Destination
import network.reticulum.identity.Identity
import network.reticulum.interfaces.Interface
import network.reticulum.interfaces.InterfaceAdapter
import network.reticulum.link.Link
import network.reticulum.packet.Packet

object Transport {
    private class PathEntry(val hops: Int, val iface: Interface)

    private val interfaces = CopyOnWriteArrayList<Interface>()
    private val destinations = ConcurrentHashMap<ByteArrayKey, Destination>()
    private val paths = ConcurrentHashMap<ByteArrayKey, PathEntry>()
    private val links = ConcurrentHashMap<ByteArrayKey, Link>()
    private val announceHandlers = CopyOnWriteArrayList<AnnounceHandler>()
    private val richHandlers = CopyOnWriteArrayList<RichAnnounceHandler>()
    private val seen: MutableSet<ByteArrayKey> = Collections.newSetFromMap(
        Collections.synchronizedMap(object : LinkedHashMap<ByteArrayKey, Boolean>() {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<ByteArrayKey, Boolean>?) = size > 10_000
        }),
    )

    /** Where path requests go; the destination that holds the asked-for hash answers with an announce. */
    @JvmStatic
    val pathRequestHash: ByteArray = Destination.hashOf(Destination.nameHashOf("rnstransport.path.request"), null)

    @JvmStatic
    fun registerInterface(ref: InterfaceAdapter) {
        val iface = ref.iface
        iface.onPacketReceived = { raw, from -> inbound(raw, from) }
        interfaces.addIfAbsent(iface)
    }

    @JvmStatic
    fun registerAnnounceHandler(handler: AnnounceHandler) { announceHandlers.add(handler) }

    @JvmStatic
    fun registerAnnounceHandler(handler: RichAnnounceHandler) { richHandlers.add(handler) }

    @JvmStatic
    fun deregisterAnnounceHandler(handler: Any) {
        announceHandlers.remove(handler)
        richHandlers.remove(handler)
    }

    @JvmStatic
    fun registerDestination(destination: Destination) {
        destinations[ByteArrayKey(destination.hash)] = destination
    }

    @JvmStatic
    fun hasPath(destinationHash: ByteArray): Boolean = paths.containsKey(ByteArrayKey(destinationHash))

    @JvmStatic
    fun hopsTo(destinationHash: ByteArray): Int = paths[ByteArrayKey(destinationHash)]?.hops ?: -1

    @JvmStatic
    fun pathInterface(destinationHash: ByteArray): Interface? = paths[ByteArrayKey(destinationHash)]?.iface

    @JvmStatic
    fun requestPath(destinationHash: ByteArray) {
        outbound(Packet(PacketType.DATA, pathRequestHash, destinationHash, Packet.CONTEXT_PATH_REQUEST))
    }

    internal fun rememberLink(link: Link) { links[ByteArrayKey(link.linkId)] = link }

    internal fun forgetLink(linkId: ByteArray) { links.remove(ByteArrayKey(linkId)) }

    /** Sends [packet] on [via], or on every online interface when none is named. */
    @JvmStatic
    @JvmOverloads
    fun outbound(packet: Packet, via: Interface? = null, except: Interface? = null) {
        val raw = packet.pack()
        seen.add(ByteArrayKey(packet.packetHash()))
        val targets = if (via != null) listOf(via) else interfaces.filter { it !== except && it.online.value }
        for (iface in targets) {
            try {
                iface.processOutgoing(raw)
            } catch (e: java.io.IOException) {
                System.err.println("Transport: send on ${iface.name} failed: ${e.message}")
            }
        }
    }

    @JvmStatic
    fun inbound(raw: ByteArray, from: Interface) {
        val packet = try { Packet.unpack(raw) } catch (e: IllegalArgumentException) { return }
        if (!seen.add(ByteArrayKey(packet.packetHash()))) return
        packet.hops += 1
        val key = ByteArrayKey(packet.destinationHash)
        when (packet.packetType) {
            PacketType.ANNOUNCE -> handleAnnounce(packet, from, raw)
            PacketType.LINKREQUEST -> destinations[key]?.let { Link.accept(it, packet.data, from) }
            PacketType.PROOF -> links[key]?.receive(packet, from)
            PacketType.DATA -> {
                if (packet.context == Packet.CONTEXT_PATH_REQUEST && packet.destinationHash.contentEquals(pathRequestHash)) {
                    val wanted = destinations[ByteArrayKey(packet.data)]
                    if (wanted != null && wanted.direction == DestinationDirection.IN) wanted.announce() else outbound(packet, except = from)
                } else {
                    links[key]?.receive(packet, from)
                }
            }
        }
    }

    private fun handleAnnounce(packet: Packet, from: Interface, raw: ByteArray) {
        val buffer = ByteBuffer.wrap(packet.data)
        val identity: Identity
        val appData: ByteArray
        try {
            val pub = ByteArray(buffer.short.toInt()).also { buffer.get(it) }
            val nameHash = ByteArray(Destination.NAME_HASH_LENGTH).also { buffer.get(it) }
            val blob = ByteArray(Destination.RANDOM_BLOB_LENGTH).also { buffer.get(it) }
            val signature = ByteArray(buffer.short.toInt()).also { buffer.get(it) }
            appData = ByteArray(buffer.remaining()).also { buffer.get(it) }
            identity = Identity.fromPublicKey(pub)
            if (!Destination.hashOf(nameHash, identity).contentEquals(packet.destinationHash)) return
            if (!identity.validate(signature, packet.destinationHash + pub + nameHash + blob + appData)) return
        } catch (e: Exception) {
            return
        }
        val key = ByteArrayKey(packet.destinationHash)
        if (destinations.containsKey(key)) return
        Identity.remember(packet.destinationHash, identity)
        val known = paths[key]
        if (known == null || known.hops >= packet.hops) paths[key] = PathEntry(packet.hops, from)
        for (handler in announceHandlers) handler.receivedAnnounce(packet.destinationHash, identity, appData)
        for (handler in richHandlers) {
            handler.handleAnnounceWithContext(packet.destinationHash, identity, appData, packet.hops, from.name, from.name, raw)
        }
        outbound(packet, except = from)
    }

    /** Forgets interfaces, destinations, paths, links and handlers (the stack stopped). */
    @JvmStatic
    fun reset() {
        interfaces.forEach { it.detach() }
        interfaces.clear(); destinations.clear(); paths.clear(); links.clear()
        announceHandlers.clear(); richHandlers.clear(); seen.clear()
        Identity.forgetAll()
    }

    /** A daemon thread for the transport's background work (the app's thread factory hands it on here). */
    @JvmStatic
    fun g(runnable: Runnable): Thread = Thread(runnable, "reticulum-transport").apply { isDaemon = true }

    /** One byte as two lowercase hex digits (the app's mapping function hands on here). */
    @JvmStatic
    fun h(b: Byte): String = "%02x".format(b)

    /** Bytes as lowercase hex. */
    @JvmStatic
    fun l(bytes: ByteArray): String = bytes.joinToString("") { h(it) }

    /** A table entry's key. */
    @JvmStatic
    fun u(entry: Map.Entry<*, *>): Any? = entry.key
}
