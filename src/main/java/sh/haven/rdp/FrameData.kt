package sh.haven.rdp

/**
 * Generated equals and hashCode compare pixels by array reference, not content.
 */
data class FrameData(var width: UShort, var height: UShort, var pixels: ByteArray) {
    companion object
}
