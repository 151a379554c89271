/*
 * Pairs an RdpDriveStatus with the entries that one drive listing returned.
 */
package sh.haven.rdp

data class RdpDriveListResult(
    var status: RdpDriveStatus,
    var entries: List<RdpDriveEntry>,
) {
    companion object
}
