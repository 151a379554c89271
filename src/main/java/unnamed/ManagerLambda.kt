package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context

/** Kind 14: the device's Bluetooth adapter (null when the device has none), read once by the manager's LazyValue. */
class ManagerLambda(private val manager: BtSerialSessionManager, private val kind: Int) : ValueProducer {
    override fun invoke(): Any? =
        (manager.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
}
