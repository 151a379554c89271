package unnamed

/** Waits up to [timeoutMs] for the wireless-debugging pairing service on mDNS; null when none appears. */
class PortDiscoveryJob(private val adapter: DiscoveryAdapter, private val timeoutMs: Long) {
    suspend fun run(): Endpoint? = adapter.discoverAdbService(timeoutMs, "_adb-tls-pairing._tcp")
}
