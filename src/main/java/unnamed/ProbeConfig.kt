package unnamed

/** The protocol of a probe step: the IpProtocol that ProbeStep holds. */
typealias ProbeProtocol = IpProtocol

/** A port-knock sequence: its steps, sent in order, and the pause between two steps. */
class ProbeConfig(
    @JvmField val steps: List<ProbeStep>,
    @JvmField val delayMillis: Int,
)

/** What HostReachabilityProbe reports: steps sent, time taken, and the failure that stopped it, if any. */
class ProbeResult(
    @JvmField val packetsSent: Int,
    @JvmField val durationMillis: Long,
    @JvmField val connectionFailure: Throwable?,
)
