/*
 * Turns successive device maps into drop notices for serial links. Each emitted map goes to
 * onDevicesChanged, which reads its values as classic Bluetooth connections when kind is 0 and as
 * BLE connections for any other kind. connectedNames carries state between emissions, so a link is
 * reported only after it was once seen connected.
 */
package unnamed

class DeviceConnectionCollector(
    val connectedNames: LinkedHashSet<String>,
    val owner: ConnectionsViewModel,
    val kind: Byte
) : Emitter {
    /**
     * The cast is unchecked, so a value that is not a map fails here with ClassCastException. A
     * map holding the wrong connection type fails later, at the cast inside the loop.
     */
    override suspend fun emit(value: Any?) {
        onDevicesChanged(value as Map<String, Any>)
    }

    suspend fun onDevicesChanged(map: Map<String, Any>) {
        val severity = Severity.WARNING
        when (kind.toInt()) {
            0 -> {
                for (value in map.values) {
                    val profile = value as BluetoothConnection
                    if (profile.status == BluetoothLinkState.CONNECTED) {
                        connectedNames.add(profile.sessionId)
                    } else if (connectedNames.contains(profile.sessionId)) {
                        connectedNames.remove(profile.sessionId)
                        val message = "Bluetooth serial link to ${profile.deviceAddress} dropped"
                        owner.logRepository.logEvent(
                            profile.profileId,
                            ConnectionState.DISCONNECTED,
                            message = message
                        )
                        owner.eventBus.events.tryEmitEvent(
                            LogEntry("${profile.label}: ${"Bluetooth serial link lost"}", severity)
                        )
                    }
                }
            }
            else -> {
                for (value in map.values) {
                    val connection = value as BleConnection
                    if (connection.state == BleConnectionState.CONNECTED) {
                        connectedNames.add(connection.id)
                    } else if (connectedNames.contains(connection.id)) {
                        connectedNames.remove(connection.id)
                        val message = "BLE serial link to ${connection.deviceAddress} dropped"
                        owner.logRepository.logEvent(
                            connection.profileId,
                            ConnectionState.DISCONNECTED,
                            message = message
                        )
                        owner.eventBus.events.tryEmitEvent(
                            LogEntry("${connection.label}: ${"BLE serial link lost"}", severity)
                        )
                    }
                }
            }
        }
    }
}
