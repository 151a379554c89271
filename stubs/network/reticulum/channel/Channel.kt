// Stand-in for the Reticulum library's Channel (see network/reticulum/Reticulum.kt).
// Envelope: message type (u16), sequence (u16), packed message. The link's stream keeps order.
package network.reticulum.channel

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import network.reticulum.link.Link

class Channel(private val link: Link) {
    private val factories = ConcurrentHashMap<Int, MessageFactory>()
    private val handlers = CopyOnWriteArrayList<(MessageBase) -> Boolean>()
    private var nextSequence = 0

    /** What the channel sends through: its link (whose rtt a writer's drain wait reads); Java sees the library's internal name. */
    @get:JvmName("getOutlet\$rns_core")
    val outlet: Link get() = link

    /** Largest packed message one envelope carries. */
    val mdu: Int = MDU

    @JvmOverloads
    @Throws(ChannelException::class)
    fun registerMessageType(msgType: Int, factory: MessageFactory, isSystemType: Boolean = false) {
        if (msgType < 0 || msgType > 0xFFFF) throw ChannelException(ChannelExceptionType.ME_INVALID_MSG_TYPE, "Invalid message type $msgType")
        if (msgType >= 0xF000 && !isSystemType) throw ChannelException(ChannelExceptionType.ME_INVALID_MSG_TYPE, "Message type $msgType is reserved")
        if (factories.putIfAbsent(msgType, factory) != null) {
            throw ChannelException(ChannelExceptionType.ME_ALREADY_REGISTERED, "Message type $msgType already registered")
        }
    }

    fun addMessageHandler(handler: (MessageBase) -> Boolean) {
        handlers.add(handler)
    }

    fun removeMessageHandler(handler: (MessageBase) -> Boolean) {
        handlers.remove(handler)
    }

    fun isReadyToSend(): Boolean = link.isActive()

    @Synchronized
    @Throws(ChannelException::class, java.io.IOException::class)
    fun send(message: MessageBase) {
        if (!isReadyToSend()) throw ChannelException(ChannelExceptionType.ME_LINK_NOT_READY, "Link is not ready")
        val payload = message.pack()
        if (payload.size > mdu) throw ChannelException(ChannelExceptionType.ME_TOO_BIG, "Message of ${payload.size} bytes exceeds $mdu")
        val out = ByteArrayOutputStream()
        DataOutputStream(out).run {
            writeShort(message.msgType); writeShort(nextSequence); write(payload)
        }
        nextSequence = (nextSequence + 1) and 0xFFFF
        link.sendChannelEnvelope(out.toByteArray())
    }

    /** Unpacks one envelope and offers the message to the handlers in order until one takes it. */
    fun receive(envelope: ByteArray) {
        val buffer = ByteBuffer.wrap(envelope)
        val msgType = buffer.short.toInt() and 0xFFFF
        buffer.short
        val factory = factories[msgType] ?: run {
            System.err.println("Channel: dropped message of unregistered type $msgType")
            return
        }
        val message = factory.create()
        message.unpack(envelope.copyOfRange(4, envelope.size))
        for (handler in handlers) {
            if (handler(message)) break
        }
    }

    companion object {
        const val MDU = 64 * 1024
    }
}
