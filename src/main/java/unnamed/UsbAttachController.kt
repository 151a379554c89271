package unnamed

import android.hardware.usb.UsbDevice

/**
 * The USB attach controller (start binding 157) over the USB attach state machine (78) and the
 * live SSH clients. The app's USB attach receiver (UsbAttachReceiver kind 0) hands it each device
 * Android reports attached.
 */
internal class UsbAttachController(
    @JvmField val stateMachine: StateMachine,
    @JvmField val liveClients: LiveClientRegistry,
) {
    /**
     * A drive (a device with a mass-storage interface, composite devices included) just attached:
     * the volumes mounted now are recorded under its name, so that the mount correlator tells the
     * volume Android mounts for it next apart from them (attach-diff). Other devices are left alone.
     */
    fun onDeviceAttached(device: UsbDevice) {
        val isDrive = (0 until device.interfaceCount).any { device.getInterface(it).interfaceClass == MASS_STORAGE_CLASS }
        if (isDrive) stateMachine.mountCorrelator.recordAttach(device.deviceName)
    }

    private companion object {
        const val MASS_STORAGE_CLASS = 8
    }
}
