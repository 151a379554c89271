package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import sh.haven.core.local.LocalSessionManager

/**
 * MCP tool provider. Start binding 74: the USB tools over the USB broker ([usbManager]), the
 * USB/IP server ([passthrough]) and the usbredir server ([redirServer]): list and open devices,
 * control and bulk transfers, starting and stopping the two exports. Transfers and stops run as
 * [UsbRequestCoroutine]. [umlRecovery] is binding 81 (the UML recovery manager), which no tool
 * here uses yet.
 */
internal class DataStore(
    @JvmField val usbManager: UsbConnection,
    @JvmField val passthrough: UsbIpServer,
    @JvmField val stateMachine: StateMachine,
    @JvmField val umlRecovery: UmlRecoveryManager,
    hosts: HostRegistry,
    @JvmField val settings: AppSettingsStore,
    @JvmField val localSessionManager: LocalSessionManager,
    @JvmField val redirServer: UsbRedirServer,
) : McpToolProvider {
    @JvmField val socketBridge: LocalSocketBridge = hosts
    // The names the USB status reports (UsbStatusReporter) read these by.
    @JvmField val deviceRegistry = usbManager
    @JvmField val usbip = passthrough
    @JvmField val usbRedir = redirServer
    @JvmField val proxy = socketBridge
    @JvmField val nbdExports = umlRecovery

    override fun toolSpecs(): List<ChatToolSpec> = listOf(
        McpToolProvider.noArgs(LIST, "List the USB devices attached to the phone."),
        McpToolProvider.noArgs(DRIVES, "List the attached USB drives with the volume Android mounted for each, the drives' VMs and the live exports."),
        McpToolProvider.noArgs(STATUS, "Report the USB/IP, usbredir and guest socket sharing state."),
        ChatToolSpec(OPEN, "Open a USB device (asking the user's permission) so that transfers and exports can use it.", schema()),
        ChatToolSpec(CONTROL, "Run a control transfer on an opened USB device.", schema(
            "\"requestType\":{\"type\":\"integer\"},\"request\":{\"type\":\"integer\"},\"value\":{\"type\":\"integer\"}," +
                "\"index\":{\"type\":\"integer\"},$TRANSFER_FIELDS", "\"requestType\",\"request\",\"value\",\"index\"")),
        ChatToolSpec(BULK, "Run a bulk transfer on an endpoint of an opened USB device (bit 7 of the endpoint set: IN).",
            schema("\"endpoint\":{\"type\":\"integer\"},$TRANSFER_FIELDS", "\"endpoint\"")),
        ChatToolSpec(EXPORT_USBIP, "Export an opened USB device over USB/IP.", schema(EXPORT_FIELDS)),
        ChatToolSpec(EXPORT_USBREDIR, "Export an opened USB device over SPICE usbredir (QEMU).", schema(EXPORT_FIELDS)),
        ChatToolSpec(STOP_USBIP, "Stop the USB/IP export.", STOP_SCHEMA),
        ChatToolSpec(STOP_USBREDIR, "Stop the usbredir export.", STOP_SCHEMA),
    )

    override suspend fun callTool(name: String, args: JSONObject): Any? {
        val request = when (name) {
            LIST -> UsbStatusReporter(this, null, 0)
            DRIVES -> UsbStatusReporter(this, null, 1)
            STATUS -> UsbStatusReporter(this, null, 2)
            OPEN -> {
                val device = deviceNameOf(args)
                usbManager.connect(device)
                return JSONObject().put("deviceName", device).put("opened", true)
            }
            EXPORT_USBIP -> return withContext(Dispatchers.IO) {
                JSONObject().put("boundPort", passthrough.export(args.optInt("port", 0), deviceNameOf(args), args.optString("bindAddress").ifBlank { null }))
            }
            EXPORT_USBREDIR -> return withContext(Dispatchers.IO) {
                JSONObject().put("boundPort", redirServer.export(args.optInt("port", 0), deviceNameOf(args), args.optString("bindAddress").ifBlank { null }))
            }
            STOP_USBREDIR -> UsbRequestCoroutine(this, args, null, 1)
            STOP_USBIP -> UsbRequestCoroutine(this, args, null, 2)
            BULK -> UsbRequestCoroutine(args, this, null, 3)
            CONTROL -> UsbRequestCoroutine(args, this, null, 4)
            else -> return null
        }
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.IO, request as suspend CoroutineScope.() -> Any?)
    }

    private fun deviceNameOf(args: JSONObject): String =
        args.optString("deviceName").ifBlank { JsonRpcErrors.report(-32602, "deviceName is required (see $LIST)") }

    companion object {
        /** A device as the USB tools show it. */
        @JvmStatic
        fun deviceToJson(device: UsbDevice2): JSONObject = JSONObject().put("deviceName", device.deviceName)
            .put("vendorId", device.vendorId).put("productId", device.productId).put("deviceClass", device.deviceClass)
            .put("manufacturerName", device.manufacturerName ?: JSONObject.NULL).put("productName", device.productName ?: JSONObject.NULL)
            .put("serialNumber", device.serialNumber ?: JSONObject.NULL).put("hasPermission", device.hasPermission).put("isOpen", device.isOpen)

        private fun schema(fields: String = "", required: String = "") =
            "{\"type\":\"object\",\"properties\":{\"deviceName\":{\"type\":\"string\"}${if (fields.isEmpty()) "" else ",$fields"}}," +
                "\"required\":[\"deviceName\"${if (required.isEmpty()) "" else ",$required"}]}"

        private const val TRANSFER_FIELDS = "\"dataBase64\":{\"type\":\"string\"},\"length\":{\"type\":\"integer\"},\"timeoutMs\":{\"type\":\"integer\"}"
        private const val EXPORT_FIELDS = "\"port\":{\"type\":\"integer\"},\"bindAddress\":{\"type\":\"string\"}"
        private const val STOP_SCHEMA = "{\"type\":\"object\",\"properties\":{\"keepOpen\":{\"type\":\"boolean\"}}}"
        private const val LIST = "list_usb_devices"
        private const val DRIVES = "list_usb_drives"
        private const val STATUS = "usb_export_status"
        private const val OPEN = "open_usb_device"
        private const val CONTROL = "usb_control_transfer"
        private const val BULK = "usb_bulk_transfer"
        private const val EXPORT_USBIP = "export_usbip"
        private const val EXPORT_USBREDIR = "export_usbredir"
        private const val STOP_USBIP = "stop_usbip"
        private const val STOP_USBREDIR = "stop_usbredir"
    }
}
