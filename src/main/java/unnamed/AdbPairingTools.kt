package unnamed

import android.content.Context
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * The MCP tools start_adb_pairing and await_adb_pairing_code: WirelessPairingFlow opens Wireless
 * debugging, waits for the pairing port and reports it; [host] keeps the code waiter and port, and
 * the code typed into the prompt goes on to the pairing ([WirelessAdbBridge.buildPairingResult]).
 */
class AdbPairingTools(context: Context, private val adb: WirelessAdbBridge = WirelessAdbBridge(context)) : McpToolProvider {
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
        ),
        ChatToolSpec(
            "await_adb_pairing_code",
            "Wait for the 6-digit code typed into start_adb_pairing's prompt, then pair with it on-device; reports pairedInApp with the guid, or pairError, and pairCommand.",
            JsonSchemaBuilder().also { ToolSchemaBuilder(4.toByte()).invoke(it) }.build().toString(),
        ),
    )

    override suspend fun callTool(name: String, args: JSONObject): Any? {
        if (name == "await_adb_pairing_code") return awaitCode(args)
        if (name != "start_adb_pairing") return null
        // This tool does not turn Wireless debugging on itself (that goes through Shizuku).
        val notTried = Result.failure<Unit>(IllegalStateException())
        return coroutineScope {
            WirelessPairingFlow(host, args.optBoolean("showPrompt", true), DiscoveryAdapter(host.context),
                args.optLong("timeoutMs", 30_000), false, notTried, this).run()
        }
    }

    /** The code the prompt's reply completes the waiter with, paired at the port start_adb_pairing found. */
    private suspend fun awaitCode(args: JSONObject): JSONObject {
        val waiter = host.codeWaiter
            ?: rpcError(JsonRpcError.INTERNAL_ERROR, "No pairing is waiting for a code. Call start_adb_pairing first.")
        val timeoutMs = args.optLong("timeoutMs", 120_000)
        val code = withTimeoutOrNull(timeoutMs) { waiter.await() }
            ?: rpcError(JsonRpcError.INTERNAL_ERROR, "No code was entered within ${timeoutMs}ms.")
        return adb.buildPairingResult(code, host.pairingEndpointHolder, args.optBoolean("pairInApp", true),
            args.optString("publicKey").ifBlank { null })
    }
}
