package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A Bluetooth serial session as [DeviceConnectionCollector] kind 0 reads it: the
 * [BtSerialSessionManager]'s [SessionSnapshot], its state a [SessionStatus].
 */
typealias BluetoothConnection = SessionSnapshot
typealias BluetoothLinkState = SessionStatus

/** The session's id, under the name the collector reads. */
val SessionSnapshot.sessionId: String get() = id

/** The device's MAC address. */
val SessionSnapshot.deviceAddress: String get() = macAddress

/** The profile's label for the device. */
val SessionSnapshot.label: String get() = deviceName

/** [EventBus.tryEmitEvent] on the bus's own flow: the entry offered without suspending. */
@Suppress("UNCHECKED_CAST")
fun MutableSharedFlow<*>.tryEmitEvent(entry: LogEntry): Boolean = (this as MutableSharedFlow<Any?>).tryEmit(entry)
