// Stand-in for the Reticulum library's map key (see network/reticulum/Reticulum.kt): a byte array compared by content.
package network.reticulum.common

class ByteArrayKey(val bytes: ByteArray) {
    override fun equals(other: Any?): Boolean = other is ByteArrayKey && bytes.contentEquals(other.bytes)
    override fun hashCode(): Int = bytes.contentHashCode()
}
