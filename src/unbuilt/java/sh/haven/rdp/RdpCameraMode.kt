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
    companion object
}
