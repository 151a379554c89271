package unnamed;

/** The state of a BLE serial session as BleSessionManager tracks it. */
public enum BleConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR
}
