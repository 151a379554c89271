/*
 * Pairs an RdpDriveStatus with the bytes that one drive read returned.
 */
package sh.haven.rdp

data class RdpDriveReadResult(
    var status: RdpDriveStatus,
    var data: ByteArray,
) {
    companion object
}
