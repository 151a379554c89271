package sh.haven.rdp

/**
 * written is a UInt, so one result reports at most 4294967295.
 */
data class RdpDriveWriteResult(
    var status: RdpDriveStatus,
    var written: UInt,
) {
    companion object
}
