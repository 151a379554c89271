package unnamed;

/**
 * Stand-in for the USB serial driver library's read/write manager state (the library is not
 * served): a manager is started from STOPPED through STARTING to RUNNING, and stop() moves it to
 * STOPPING until both its threads have ended (STOPPED again).
 */
public enum SerialIoState {
    STOPPED,
    STARTING,
    RUNNING,
    STOPPING
}
