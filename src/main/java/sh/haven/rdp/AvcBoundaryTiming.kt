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
    companion object
}
