package unnamed;

/**
 * A live serial session (USB, BLE or Bluetooth) as its TCP bridge ([LoopbackServer]) sees it: the
 * bytes it reads also go to the listener set here, and [onBytes] writes to the device.
 */
public interface SerialBridgeTarget {
    /** Sets the listener that gets (bytes, offset, length) of what the session reads. */
    void addListener(TriFunction listener);

    /** Replaces that listener; null removes it. */
    void setListener(TriFunction listener);

    void onBytes(byte[] data);
}
