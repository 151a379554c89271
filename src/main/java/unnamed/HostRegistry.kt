package unnamed

/**
 * The per-device export registry over the USB broker (start binding 82), handed to the MCP USB
 * tools (74). No file calls a member of it yet.
 */
class HostRegistry(@JvmField val broker: UsbConnection)
