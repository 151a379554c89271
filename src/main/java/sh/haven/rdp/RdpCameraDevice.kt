package sh.haven.rdp

/** A camera device with its supported modes. */
data class RdpCameraDevice(
    var id: String,
    var name: String,
    var modes: List<RdpCameraMode>,
) {
    /**
     * Empty companion, so extensions can be declared on RdpCameraDevice.Companion.
     */
    companion object
}
