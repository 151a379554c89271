package unnamed

import android.content.Context
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

/**
 * The MCP tool start_adb_pairing: WirelessPairingFlow opens Wireless debugging, waits for the
 * pairing port and reports it. [host] keeps the code waiter and port for the pairing that follows.
 */
class AdbPairingTools(context: Context) : McpToolProvider {
    @JvmField val host = ServiceHost(context)

    override fun toolSpecs(): List<ChatToolSpec> = listOf(
        ChatToolSpec(
            "start_adb_pairing",
            "Open Wireless debugging so a computer can pair with adb, wait for the pairing port and report host, port and pairCommand.",
            JSONObject().put("type", "object").put("properties", JSONObject()
                .put("timeoutMs", JSONObject().put("type", "integer").put("description",
                    "How long to wait for the pairing service to appear, 1000-120000. Default 30000. The clock starts before the dialog opens, since the service can appear immediately."))
                .put("showPrompt", JSONObject().put("type", "boolean").put("description",
                    "Post the direct-reply notification so the code can be typed on-device. Default true; pass false to pair from the workstation instead."))
            ).toString(),
        )
    )

    override suspend fun callTool(name: String, args: JSONObject): Any? {
        if (name != "start_adb_pairing") return null
        // This tool does not turn Wireless debugging on itself (that goes through Shizuku).
        val notTried = Result.failure<Unit>(IllegalStateException())
        return coroutineScope {
            WirelessPairingFlow(host, args.optBoolean("showPrompt", true), DiscoveryAdapter(host.context),
                args.optLong("timeoutMs", 30_000), false, notTried, this).run()
        }
    }
}
