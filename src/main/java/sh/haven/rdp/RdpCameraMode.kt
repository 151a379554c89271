package sh.haven.rdp

/** One capture mode of a camera. */
data class RdpCameraMode(
    var format: RdpCameraFormat,
    var width: UInt,
    var height: UInt,
    var fps: UInt,
) {
    /**
     * Empty companion, so extensions can be declared on RdpCameraMode.Companion.
     */
    /** The raw-bits constructor the Java converter calls; marker is unused. */
    constructor(format: RdpCameraFormat, width: Int, height: Int, fps: Int, marker: Any?) :
        this(format, width.toUInt(), height.toUInt(), fps.toUInt())

    @JvmName("getWidth_pVg5ArA")
    fun widthBits(): Int = width.toInt()

    @JvmName("getHeight_pVg5ArA")
    fun heightBits(): Int = height.toInt()

    @JvmName("getFps_pVg5ArA")
    fun fpsBits(): Int = fps.toInt()

    companion object
}
