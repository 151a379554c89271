package unnamed;

import java.util.Objects;

/**
 * One BLE serial session as BleSessionManager keeps it: [deviceName] is the name the device gave
 * once connected, [gatt] its GATT link and [session] the terminal session attached to it.
 */
public final class BleConnection {
    public final String id;
    public final String profileId;
    public final String label;
    public final BleConnectionState state;
    public final String deviceAddress;
    public final Config config;
    public final String deviceName;
    public final GattController gatt;
    public final ClipboardSink2 session;

    public BleConnection(String id, String profileId, String label, BleConnectionState state, String deviceAddress,
            Config config, String deviceName, GattController gatt, ClipboardSink2 session) {
        this.id = id;
        this.profileId = profileId;
        this.label = label;
        this.state = state;
        this.deviceAddress = deviceAddress;
        this.config = config;
        this.deviceName = deviceName;
        this.gatt = gatt;
        this.session = session;
    }

    /**
     * Copies [connection]; a set bit in [keep] keeps the current value: 8 state, 0x40 deviceName,
     * 0x80 gatt, 0x100 session. The other fields are always carried over.
     */
    public static BleConnection copy$default(BleConnection connection, BleConnectionState state, String deviceName,
            GattController gatt, ClipboardSink2 session, int keep) {
        return new BleConnection(connection.id, connection.profileId, connection.label,
                (keep & 8) != 0 ? connection.state : state, connection.deviceAddress, connection.config,
                (keep & 0x40) != 0 ? connection.deviceName : deviceName,
                (keep & 0x80) != 0 ? connection.gatt : gatt,
                (keep & 0x100) != 0 ? connection.session : session);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BleConnection)) return false;
        BleConnection that = (BleConnection) other;
        return id.equals(that.id) && profileId.equals(that.profileId) && label.equals(that.label)
                && state == that.state && deviceAddress.equals(that.deviceAddress) && Objects.equals(config, that.config)
                && Objects.equals(deviceName, that.deviceName) && gatt == that.gatt && session == that.session;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, profileId, label, state, deviceAddress, config, deviceName, gatt, session);
    }
}
