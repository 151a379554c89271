package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.readByte
import io.ktor.utils.io.readFully
import io.ktor.utils.io.readShort
import io.ktor.utils.io.writeFully
import java.net.InetAddress

/** Where a SOCKS client asked to connect. */
class SocksConnectRequest(val host: String, val port: Int)

/** The client side's handshake of a forward, read from [input] and answered on [output]. */
interface Handshaker {
    /** The destination the client asked for, or null when the handshake was refused. */
    suspend fun negotiate(input: ByteReadChannel, output: ByteWriteChannel): SocksConnectRequest?
}

/**
 * The server side of a SOCKS5 handshake (RFC 1928) without authentication: the method choice,
 * then a CONNECT request to an IPv4 or IPv6 address or a domain name, answered with success.
 * Other versions, methods, commands and address types are refused with the RFC's reply and give
 * null.
 */
class ChannelTracker : Handshaker {
    override suspend fun negotiate(input: ByteReadChannel, output: ByteWriteChannel): SocksConnectRequest? {
        val version = input.readByte().toInt()
        if (version != SOCKS_VERSION) throw SocksException("Not a SOCKS5 client (version $version)")
        val methods = ByteArray(input.readByte().toInt() and 0xff).also { input.readFully(it) }
        if (!methods.contains(NO_AUTHENTICATION)) {
            output.writeFully(byteArrayOf(SOCKS_VERSION.toByte(), NO_ACCEPTABLE_METHODS))
            output.flush()
            return null
        }
        output.writeFully(byteArrayOf(SOCKS_VERSION.toByte(), NO_AUTHENTICATION))
        output.flush()

        val header = ByteArray(4).also { input.readFully(it) }
        if (header[0].toInt() != SOCKS_VERSION) throw SocksException("Bad SOCKS5 request version ${header[0]}")
        val host = when (header[3].toInt()) {
            ATYP_IPV4 -> InetAddress.getByAddress(ByteArray(4).also { input.readFully(it) }).hostAddress
            ATYP_IPV6 -> InetAddress.getByAddress(ByteArray(16).also { input.readFully(it) }).hostAddress
            ATYP_DOMAIN -> String(ByteArray(input.readByte().toInt() and 0xff).also { input.readFully(it) }, Charsets.US_ASCII)
            else -> {
                reply(output, ADDRESS_TYPE_NOT_SUPPORTED)
                return null
            }
        }
        val port = input.readShort().toInt() and 0xffff
        if (header[1].toInt() != CMD_CONNECT) {
            reply(output, COMMAND_NOT_SUPPORTED)
            return null
        }
        reply(output, SUCCEEDED)
        return SocksConnectRequest(host!!, port)
    }

    /** A reply with [code] and an unspecified bound address (0.0.0.0:0). */
    private suspend fun reply(output: ByteWriteChannel, code: Byte) {
        output.writeFully(byteArrayOf(SOCKS_VERSION.toByte(), code, 0, ATYP_IPV4.toByte(), 0, 0, 0, 0, 0, 0))
        output.flush()
    }

    companion object {
        const val SOCKS_VERSION = 5
        const val NO_AUTHENTICATION: Byte = 0
        const val NO_ACCEPTABLE_METHODS: Byte = -1
        const val CMD_CONNECT = 1
        const val ATYP_IPV4 = 1
        const val ATYP_DOMAIN = 3
        const val ATYP_IPV6 = 4
        const val SUCCEEDED: Byte = 0
        const val COMMAND_NOT_SUPPORTED: Byte = 7
        const val ADDRESS_TYPE_NOT_SUPPORTED: Byte = 8
    }
}

/** A SOCKS client broke the protocol. */
class SocksException(message: String) : java.io.IOException(message)
