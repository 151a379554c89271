package unnamed

import android.hardware.usb.UsbInterface

/**
 * The USB drive attach state machine (start binding 78): the attached USB drives the MCP USB
 * tools list, and the mount correlator that finds the volume Android mounted for one. Booting a
 * drive in the Linux VM (bootVm, the VM console markers) is in no file that builds yet, so nothing
 * enters [deviceStates] (the drives' VMs by bus id) yet.
 */
class StateMachine(
    @JvmField val sessionCache: SessionCache,
    @JvmField val usbIp: UsbIpServer,
    @JvmField val usbConnection: UsbConnection,
    @JvmField val profiles: ProfileRepository2,
    @JvmField val sshKeys: SshKeyRepository,
    @JvmField val uiBus: UiBus,
    @JvmField val liveClients: LiveClientRegistry,
    @JvmField val mountCorrelator: UsbMountCorrelator,
) {
    @JvmField val deviceStates = StateFlowView(ValueStateFlow<Map<String, SyncStatus>>(emptyMap()))

    /** Whether the guest the drive VMs run in is installed (the PRoot guest's install marker). */
    fun isProvisioned(): Boolean = sessionCache.prootManager.isReady()

    /** The attached devices with a mass-storage interface (class 8), composite devices included. */
    fun listDevices(): ArrayList<UsbDevice2> = usbConnection.listDevices().filterTo(ArrayList()) { device ->
        device.interfaces.any { (it as UsbInterface).interfaceClass == MASS_STORAGE_CLASS }
    }

    private companion object {
        const val MASS_STORAGE_CLASS = 8
    }
}
