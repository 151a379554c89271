package sh.haven.rdp

/**
 * Timing breakdown of an AVC frame boundary call. All `*Us` fields are in
 * microseconds.
 */
data class AvcBoundaryTiming(
    var iterations: UInt,
    var callUs: ULong,
    var hostUs: ULong,
    var memcpyUs: ULong,
    /** Size of the encoded payload in bytes. */
    var payloadBytes: ULong,
) {
    /**
     * Empty companion, so extensions can be declared on AvcBoundaryTiming.Companion.
     */
    /** The raw-bits constructor the Java converter calls; marker is unused. */
    constructor(iterations: Int, callUs: Long, hostUs: Long, memcpyUs: Long, payloadBytes: Long, marker: Any?) :
        this(iterations.toUInt(), callUs.toULong(), hostUs.toULong(), memcpyUs.toULong(), payloadBytes.toULong())

    @JvmName("getIterations_pVg5ArA")
    fun iterationsBits(): Int = iterations.toInt()

    @JvmName("getCallUs_s_VKNKU")
    fun callUsBits(): Long = callUs.toLong()

    @JvmName("getHostUs_s_VKNKU")
    fun hostUsBits(): Long = hostUs.toLong()

    @JvmName("getMemcpyUs_s_VKNKU")
    fun memcpyUsBits(): Long = memcpyUs.toLong()

    @JvmName("getPayloadBytes_s_VKNKU")
    fun payloadBytesBits(): Long = payloadBytes.toLong()

    companion object
}
