package sh.haven.rdp

/**
 * Generated equals and hashCode compare pixels by array reference, not content.
 */
data class FrameData(var width: UShort, var height: UShort, var pixels: ByteArray) {
    /** The raw-bits constructor the Java converter calls; marker is unused. */
    constructor(width: Short, height: Short, pixels: ByteArray, marker: Any?) : this(width.toUShort(), height.toUShort(), pixels)

    @JvmName("getWidth_Mh2AYeg")
    fun widthBits(): Short = width.toShort()

    @JvmName("getHeight_Mh2AYeg")
    fun heightBits(): Short = height.toShort()

    companion object
}
