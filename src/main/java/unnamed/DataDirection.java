package unnamed;

/**
 * The data phase of a SCSI command sent over USB mass-storage bulk-only transport: data read
 * from the device, data written to it, or none. UsbMassStorage.transceive switches on the
 * ordinal in this order.
 */
public enum DataDirection {
    IN,
    OUT,
    NONE
}
