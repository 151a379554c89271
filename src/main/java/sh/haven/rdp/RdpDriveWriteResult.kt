package sh.haven.rdp

/**
 * written is a UInt, so one result reports at most 4294967295.
 */
data class RdpDriveWriteResult(
    var status: RdpDriveStatus,
    var written: UInt,
) {
    /** The raw-bits constructor the Java converter calls; marker is unused. */
    constructor(status: RdpDriveStatus, written: Int, marker: Any?) : this(status, written.toUInt())

    @JvmName("getWritten_pVg5ArA")
    fun writtenBits(): Int = written.toInt()

    companion object
}
