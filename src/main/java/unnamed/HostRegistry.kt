package unnamed

/**
 * Start binding 82 over the USB broker: the MCP USB tools (74) hold it as their guest socket
 * bridge ([LocalSocketBridge]).
 */
class HostRegistry(@JvmField val broker: UsbConnection) : LocalSocketBridge()
