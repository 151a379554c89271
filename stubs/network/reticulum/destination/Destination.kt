// Stand-in for the Reticulum library's Destination (see network/reticulum/Reticulum.kt).
package network.reticulum.destination

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import network.reticulum.common.DestinationDirection
import network.reticulum.common.DestinationType
import network.reticulum.common.PacketType
import network.reticulum.identity.Identity
import network.reticulum.link.Link
import network.reticulum.packet.Packet
import network.reticulum.transport.Transport

/** An endpoint named by app name and aspects; its hash binds the name to the identity. */
class Destination private constructor(
    val identity: Identity?,
    val direction: DestinationDirection,
    val type: DestinationType,
    val name: String,
) {
    val nameHash: ByteArray = nameHashOf(name)
    val hash: ByteArray = hashOf(nameHash, identity)
    @Volatile var linkEstablishedCallback: ((Link) -> Unit)? = null

    /** Sends a signed announce of this IN destination on every interface. */
    fun announce(appData: ByteArray? = null) {
        val id = identity ?: throw IllegalStateException("Only destinations with an identity announce")
        check(direction == DestinationDirection.IN) { "Only IN destinations announce" }
        val pub = id.getPublicKeyBytes()
        val app = appData ?: ByteArray(0)
        // A random blob makes each announce a new packet, so a repeated announce is not taken for a duplicate.
        val blob = ByteArray(RANDOM_BLOB_LENGTH).also { java.security.SecureRandom().nextBytes(it) }
        val signature = id.sign(hash + pub + nameHash + blob + app)
        val out = ByteArrayOutputStream()
        DataOutputStream(out).run {
            writeShort(pub.size); write(pub); write(nameHash); write(blob)
            writeShort(signature.size); write(signature); write(app)
        }
        Transport.outbound(Packet(PacketType.ANNOUNCE, hash, out.toByteArray()))
    }

    companion object {
        const val NAME_HASH_LENGTH = 10
        const val RANDOM_BLOB_LENGTH = 10

        @JvmStatic
        fun create(identity: Identity?, direction: DestinationDirection, type: DestinationType, appName: String, vararg aspects: String): Destination {
            val destination = Destination(identity, direction, type, (listOf(appName) + aspects).joinToString("."))
            if (direction == DestinationDirection.IN) Transport.registerDestination(destination)
            if (identity != null) Identity.remember(destination.hash, identity)
            return destination
        }

        @JvmStatic
        fun nameHashOf(name: String): ByteArray =
            java.security.MessageDigest.getInstance("SHA-256").digest(name.toByteArray()).copyOf(NAME_HASH_LENGTH)

        @JvmStatic
        fun hashOf(nameHash: ByteArray, identity: Identity?): ByteArray =
            Identity.truncatedHash(nameHash + (identity?.hash ?: ByteArray(0)))
    }
}
