package unnamed

import java.nio.ByteBuffer

/** The event a transition handler of [SshProtocolCoroutine] is run for (KStateMachine's transition params). */
class SessionMessage(@JvmField val event: Any?) {
    val payload: Any?
        get() = (event as? NonKexPacket)?.error ?: event
}

/** The peer's identification line has come. */
class ServerVersionReceived(@JvmField val identification: Identification) : AbstractSubject(), VersionExchange

/** One field of a key-exchange reply, as its bytes (a string's contents, or an mpint's two's-complement bytes). */
class KexReplyField(@JvmField val value: ByteArray)

/**
 * A key-exchange reply (RFC 4253 section 8, RFC 4419 section 3, RFC 5656 section 4, RFC 8731):
 * the server's host key K_S, its public value f or Q_S, and the signature over the exchange hash.
 */
class KexReply(
    @JvmField val hostKey: KexReplyField,
    @JvmField val serverPublicKey: KexReplyField,
    @JvmField val signature: KexReplyField,
) {
    companion object {
        /** Reads a reply's body (what follows the message number): string K_S, string or mpint f, string signature. */
        @JvmStatic
        fun read(body: ByteArray): KexReply {
            val buffer = ByteBuffer.wrap(body)
            fun next(): KexReplyField {
                if (buffer.remaining() < 4) throw TransportException("Truncated key exchange reply", null)
                val length = buffer.int
                if (length < 0 || length > buffer.remaining()) throw TransportException("Truncated key exchange reply", null)
                return KexReplyField(ByteArray(length).also { buffer.get(it) })
            }
            return KexReply(next(), next(), next())
        }
    }
}

/** SSH_MSG_KEXDH_REPLY (or KEX_ECDH_REPLY, the same number) has come. */
class DhReplyReceived(@JvmField val reply: KexReply)

/** SSH_MSG_KEX_DH_GEX_REPLY has come. */
class DhGexReplyReceived(@JvmField val reply: KexReply) : AbstractSubject(), DhGexReply

/** SSH_MSG_KEX_DH_GEX_GROUP (the group to use) has come. */
class SpecReceived(@JvmField val spec: GexGroupBody)

/** The host key is verified: [action] sends NEWKEYS and switches the outbound keys on. */
class KexStateEvent(@JvmField val action: Runnable) : AbstractSubject(), HostKeyVerifiedHandler

/** SSH_MSG_GLOBAL_REQUEST (RFC 4254 section 4): its name and whether the peer wants a reply. */
class GlobalRequest(@JvmField val name: String, @JvmField val wantReply: Boolean) {
    companion object {
        @JvmStatic
        fun read(body: ByteArray): GlobalRequest {
            val buffer = ByteBuffer.wrap(body)
            val name = ByteArray(buffer.int).also { buffer.get(it) }
            return GlobalRequest(String(name, Charsets.UTF_8), buffer.get().toInt() != 0)
        }
    }
}

class GlobalRequestReceived(@JvmField val request: GlobalRequest)

/** SSH_MSG_CHANNEL_OPEN_CONFIRMATION (RFC 4254 section 5.1). */
class ChannelOpenConfirmed(
    @JvmField val recipientChannel: Int,
    @JvmField val senderChannel: Int,
    @JvmField val initialWindowSize: Long,
    @JvmField val maximumPacketSize: Int,
) {
    /** The connection whose open this confirms, set by [CoroutineOwner.openDirectChannel]. */
    @JvmField var connection: CoroutineOwner? = null

    companion object {
        @JvmStatic
        fun read(body: ByteArray): ChannelOpenConfirmed {
            val buffer = ByteBuffer.wrap(body)
            return ChannelOpenConfirmed(buffer.int, buffer.int, buffer.int.toLong() and 0xffffffffL, buffer.int)
        }
    }
}

/** SSH_MSG_CHANNEL_OPEN_FAILURE (RFC 4254 section 5.1): the reason code and its text. */
class ChannelOpenFailure(
    @JvmField val recipientChannel: Int,
    @JvmField val reasonCode: Int,
    @JvmField val description: String,
) {
    companion object {
        @JvmStatic
        fun read(body: ByteArray): ChannelOpenFailure {
            val buffer = ByteBuffer.wrap(body)
            val recipient = buffer.int
            val reason = buffer.int
            val text = ByteArray(buffer.int).also { buffer.get(it) }
            return ChannelOpenFailure(recipient, reason, String(text, Charsets.UTF_8))
        }
    }
}

class CloseEventReceived(@JvmField val event: ChannelOpenConfirmed) : AbstractSubject()

class SaveEventReceived(@JvmField val event: ChannelOpenFailure) : SaveEvent
