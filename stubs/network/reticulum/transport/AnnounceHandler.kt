// Stand-in for the Reticulum library's announce handler types (see network/reticulum/Reticulum.kt).
package network.reticulum.transport

import network.reticulum.identity.Identity

/** Told of each valid announce whose destination name matches [aspectFilter] (null: all). */
interface AnnounceHandler {
    val aspectFilter: String?
    fun receivedAnnounce(destinationHash: ByteArray, announcedIdentity: Identity, appData: ByteArray?)
}

/** Told of every valid announce with how and where it came; returns whether it was handled. */
interface RichAnnounceHandler {
    fun handleAnnounceWithContext(
        destinationHash: ByteArray,
        identity: Identity,
        appData: ByteArray?,
        hops: Int,
        via: String?,
        interfaceId: String?,
        packetData: ByteArray,
    ): Boolean
}
