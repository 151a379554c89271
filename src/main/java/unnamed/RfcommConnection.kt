package unnamed

import android.bluetooth.BluetoothSocket

/** An open RFCOMM socket to a Bluetooth serial device and the name the device reported. */
class RfcommConnection(val socket: BluetoothSocket, val remoteName: String?)
