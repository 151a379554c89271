package sh.haven.spice

data class SpiceConfig(
    var width: UShort,
    var height: UShort,
) {
    /** The raw-bits constructor the Java converter calls; marker is unused. */
    constructor(width: Short, height: Short, marker: Any?) : this(width.toUShort(), height.toUShort())

    @JvmName("getWidth_Mh2AYeg")
    fun widthBits(): Short = width.toShort()

    @JvmName("getHeight_Mh2AYeg")
    fun heightBits(): Short = height.toShort()

    companion object
}
