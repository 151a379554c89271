package unnamed;

/**
 * How a security key is reached for one operation: UsbSource is the USB kind (the attached
 * device). The first commit's other kinds wait in src/unbuilt with their callers.
 */
public abstract class ConnectionInput {
}
