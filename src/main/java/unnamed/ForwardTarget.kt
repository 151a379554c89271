package unnamed

import kotlinx.coroutines.Job

/**
 * One USB device forwarded by [UsbForwarder] to the host of [profileId]'s session: the device
 * [deviceName] (USB/IP bus id [busId]) exported on loopback [localPort] and reached on the host
 * through [remotePort]. [close] ends the forward.
 */
class ForwardTarget(
    private val forwarder: UsbForwarder,
    @JvmField val profileId: String,
    @JvmField val deviceName: String,
    @JvmField val busId: String,
    @JvmField val localPort: Int,
) {
    @Volatile @JvmField var client: SshClient? = null
    @Volatile @JvmField var remotePort: Int = 0
    @Volatile @JvmField var watcher: Job? = null

    fun close() = forwarder.stop(this)
}
