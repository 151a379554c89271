/*
 * Holds one tunnel path record, where equality and hashing compare the sender bytes and packet
 * hash by content along with hops, ignoring timestamp, expiry and blobs.
 */
package network.reticulum.transport

data class TunnelPathEntry(
    val timestamp: Long,
    val receivedFrom: ByteArray,
    val hops: Int,
    val expires: Long,
    val randomBlobs: List<ByteArray>,
    val packetHash: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TunnelPathEntry) return false
        val entry = other
        return receivedFrom.contentEquals(entry.receivedFrom) &&
            hops == entry.hops &&
            packetHash.contentEquals(entry.packetHash)
    }
    /**
     * Hashes the same three fields equals compares, so equal entries share a hash.
     */
    override fun hashCode(): Int {
        var result = receivedFrom.contentHashCode()
        result = 31 * result + hops
        result = 31 * result + packetHash.contentHashCode()
        return result
    }

    /**
     * Compares wall-clock milliseconds strictly, so an entry is still live at exactly expires.
     */
    fun isExpired(): Boolean {
        return System.currentTimeMillis() > expires
    }
}
