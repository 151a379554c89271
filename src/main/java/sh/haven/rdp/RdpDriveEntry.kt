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
    companion object
}
