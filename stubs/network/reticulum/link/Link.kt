// Stand-in for the Reticulum library's Link (see network/reticulum/Reticulum.kt).
// Handshake: LINKREQUEST carries a random link id; the destination proves itself by signing it.
package network.reticulum.link

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.security.SecureRandom
import network.reticulum.channel.Channel
import network.reticulum.common.LinkState
import network.reticulum.common.PacketType
import network.reticulum.destination.Destination
import network.reticulum.identity.Identity
import network.reticulum.interfaces.Interface
import network.reticulum.packet.Packet
import network.reticulum.transport.Transport

class Link private constructor(
    val linkId: ByteArray,
    val destination: Destination,
    val initiator: Boolean,
    @Volatile private var iface: Interface?,
    private val established: ((Link) -> Unit)?,
    @Volatile private var closed: ((Link) -> Unit)?,
) {
    @Volatile var status: LinkState = LinkState.PENDING
        private set
    @Volatile var remoteIdentity: Identity? = null
        private set
    /** Milliseconds from this side's link request to the destination's proof; null on the destination's side. */
    @Volatile var rtt: Long? = null
        private set
    private val requestedAt = System.currentTimeMillis()
    @Volatile private var remoteIdentified: ((Link, Identity) -> Unit)? = null
    private val linkChannel: Channel by lazy { Channel(this) }

    fun getChannel(): Channel = linkChannel

    fun isActive(): Boolean = status == LinkState.ACTIVE

    fun setLinkClosedCallback(callback: ((Link) -> Unit)?) {
        closed = callback
    }

    fun setRemoteIdentifiedCallback(callback: ((Link, Identity) -> Unit)?) {
        remoteIdentified = callback
    }

    /** Proves [identity] to the other end by signing the link id with it. */
    fun identify(identity: Identity) {
        check(initiator) { "Only the initiator identifies" }
        val pub = identity.getPublicKeyBytes()
        val out = ByteArrayOutputStream()
        DataOutputStream(out).run { writeShort(pub.size); write(pub); write(identity.sign(linkId)) }
        send(out.toByteArray(), Packet.CONTEXT_IDENTIFY)
    }

    fun teardown() {
        if (status == LinkState.CLOSED) return
        if (status == LinkState.ACTIVE) {
            try { send(ByteArray(0), Packet.CONTEXT_TEARDOWN) } catch (_: Exception) {}
        }
        closeLocally()
    }

    internal fun sendChannelEnvelope(envelope: ByteArray) = send(envelope, Packet.CONTEXT_CHANNEL)

    private fun send(data: ByteArray, context: Int) {
        Transport.outbound(Packet(PacketType.DATA, linkId, data, context), iface)
    }

    private fun closeLocally() {
        status = LinkState.CLOSED
        Transport.forgetLink(linkId)
        closed?.invoke(this)
    }

    /** A link packet from the other end: its proof, or data on the established link. */
    fun receive(packet: Packet, from: Interface) {
        if (packet.packetType == PacketType.PROOF) {
            val identity = destination.identity
            if (initiator && status == LinkState.PENDING && identity != null && identity.validate(packet.data, linkId)) {
                iface = from
                rtt = System.currentTimeMillis() - requestedAt
                status = LinkState.ACTIVE
                established?.invoke(this)
            }
            return
        }
        if (status != LinkState.ACTIVE) return
        when (packet.context) {
            Packet.CONTEXT_CHANNEL -> linkChannel.receive(packet.data)
            Packet.CONTEXT_TEARDOWN -> closeLocally()
            Packet.CONTEXT_IDENTIFY -> {
                val buffer = ByteBuffer.wrap(packet.data)
                val pub = ByteArray(buffer.short.toInt()).also { buffer.get(it) }
                val signature = ByteArray(buffer.remaining()).also { buffer.get(it) }
                val identity = Identity.fromPublicKey(pub)
                if (identity.validate(signature, linkId)) {
                    remoteIdentity = identity
                    remoteIdentified?.invoke(this, identity)
                }
            }
        }
    }

    companion object {
        /** Asks [destination] for a link; [established] runs once it proves itself. */
        @JvmStatic
        @JvmOverloads
        fun create(destination: Destination, established: ((Link) -> Unit)? = null, closed: ((Link) -> Unit)? = null): Link {
            val linkId = ByteArray(Identity.HASHLENGTH_BYTES).also { SecureRandom().nextBytes(it) }
            val link = Link(linkId, destination, true, Transport.pathInterface(destination.hash), established, closed)
            Transport.rememberLink(link)
            Transport.outbound(Packet(PacketType.LINKREQUEST, destination.hash, linkId), Transport.pathInterface(destination.hash))
            return link
        }

        /** The destination side of a link request: prove, then tell the destination. */
        @JvmStatic
        fun accept(destination: Destination, linkId: ByteArray, from: Interface): Link {
            val identity = destination.identity ?: throw IllegalStateException("Destination has no identity")
            val link = Link(linkId, destination, false, from, null, null)
            link.status = LinkState.ACTIVE
            Transport.rememberLink(link)
            Transport.outbound(Packet(PacketType.PROOF, linkId, identity.sign(linkId)), from)
            destination.linkEstablishedCallback?.invoke(link)
            return link
        }

        /** One byte of a link id as two lowercase hex digits, as ids are printed. */
        @JvmStatic
        fun f(b: Byte): String = "%02x".format(b)
    }
}
