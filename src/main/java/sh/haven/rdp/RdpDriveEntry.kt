package sh.haven.rdp

/** One entry in an RDP drive listing. */
data class RdpDriveEntry(
    var name: String,
    var isDir: Boolean,
    var size: ULong,
    /** Last-modified time in milliseconds. */
    var modifiedMs: Long,
    var readOnly: Boolean,
) {
    /**
     * Empty companion lets extensions be declared on RdpDriveEntry.Companion.
     */
    /** The raw-bits constructor the Java converter calls; marker is unused. */
    constructor(name: String, isDir: Boolean, size: Long, modifiedMs: Long, readOnly: Boolean, marker: Any?) :
        this(name, isDir, size.toULong(), modifiedMs, readOnly)

    @JvmName("getSize_s_VKNKU")
    fun sizeBits(): Long = size.toLong()

    companion object
}
