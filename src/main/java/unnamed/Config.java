package unnamed;

/**
 * The settings a BLE serial session hands to its GattController. No caller reads a member of it;
 * a session started without settings passes null.
 */
public interface Config {
}
