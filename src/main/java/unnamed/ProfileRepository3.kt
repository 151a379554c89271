package unnamed

import android.content.Context
import androidx.room.util.performSuspending
import java.util.UUID
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject

/**
 * MCP tool provider for the saved connections, their port-forward rules and the open tabs (start binding 99):
 * list_connections gives each saved profile of [profiles] (never its secrets) and whether
 * [liveClients] holds a session for it; list_port_forwards and add_port_forward read and store a
 * profile's rules in [forwardRules]' port_forward_rules table; list_tabs gives the terminal tabs open
 * in [terminalSessions].
 */
class ProfileRepository3 internal constructor(
    @JvmField val context: Context,
    private val profiles: ProfileRepository2,
    private val forwardRules: PortForwardRules,
    private val liveClients: LiveClientRegistry,
    @JvmField val sessionGroup: SessionGroup,
    @JvmField val connections: ConnectionRegistry,
    @JvmField val portForwards: PortForwardManager,
    @JvmField val uiBus: UiBus,
    internal val tunnelStore: TunnelConfigStore,
    @JvmField val dispatcher: CallDispatcher,
    private val terminalSessions: TerminalSessionStore,
    @JvmField val suspendLauncher: SuspendLauncher,
    @JvmField val ipFetcher: IpAddressFetcher,
    @JvmField val connectionLog: ConnectionLogRepository,
    @JvmField val sshKeys: SshKeyRepository,
    @JvmField val events: EventTracker,
    @JvmField val toolState: ConnectionToolState,
    internal val sshExec: HeadlessSshExec,
    @JvmField val terminalMarker: TerminalMarker,
    @JvmField val flowHolder: FlowHolder,
) : McpToolProvider {

    override fun toolSpecs(): List<ChatToolSpec> = listOf(
        McpToolProvider.noArgs("list_connections",
            "List the saved connection profiles: id, label, type, host, port, username and whether connected."),
        ChatToolSpec("list_port_forwards", "List a profile's port-forward rules.",
            "{\"type\":\"object\",\"properties\":{\"profileId\":{\"type\":\"string\",\"description\":" +
                "\"Profile id from list_connections.\"}},\"required\":[\"profileId\"]}"),
        ChatToolSpec("add_port_forward", "Add a port-forward rule to a profile.",
            "{\"type\":\"object\",\"properties\":{" +
                "\"profileId\":{\"type\":\"string\",\"description\":\"Owning profile ID.\"}," +
                "\"type\":{\"type\":\"string\",\"description\":\"LOCAL | REMOTE | DYNAMIC.\"}," +
                "\"bindAddress\":{\"type\":\"string\",\"description\":\"Bind address. Default 127.0.0.1.\"}," +
                "\"bindPort\":{\"type\":\"integer\",\"description\":\"Bind port. 0 = OS picks (REMOTE only).\"}," +
                "\"targetHost\":{\"type\":\"string\",\"description\":\"Target host (LOCAL/REMOTE only). Ignored for DYNAMIC.\"}," +
                "\"targetPort\":{\"type\":\"integer\",\"description\":\"Target port (LOCAL/REMOTE only). Ignored for DYNAMIC.\"}}," +
                "\"required\":[\"profileId\",\"type\",\"bindPort\"]}"),
        McpToolProvider.noArgs("list_tabs", "List the open terminal tabs: id, rows and columns."),
    )

    override suspend fun callTool(name: String, args: JSONObject): Any? = when (name) {
        "list_connections" -> {
            val all = profiles.loadAllProfiles()
            val array = JSONArray()
            for (p in all) {
                array.put(JSONObject().put("id", p.id).put("label", p.label).put("type", p.connectionType)
                    .put("host", p.host).put("port", p.port).put("username", p.username)
                    .put("connected", liveClients.findSession(p.id) != null))
            }
            JSONObject().put("count", all.size).put("connections", array)
        }
        "list_port_forwards" -> {
            val profileId = requireProfile(args).id
            @Suppress("UNCHECKED_CAST")
            val rules = forwardRules.observeRules(profileId).first() as List<PortForwardRule>
            val array = JSONArray()
            for (r in rules) array.put(ruleJson(r))
            JSONObject().put("count", rules.size).put("rules", array)
        }
        "add_port_forward" -> {
            val profileId = requireProfile(args).id
            val type = ForwardType.values().firstOrNull { it.name == args.optString("type") }
                ?: throw RpcException(-32602, "type must be LOCAL, REMOTE or DYNAMIC")
            val bindPort = args.optInt("bindPort", -1)
            if (bindPort !in 0..65535 || (bindPort == 0 && type != ForwardType.REMOTE)) {
                throw RpcException(-32602, "bindPort must be 1-65535 (0 only for REMOTE)")
            }
            val dynamic = type == ForwardType.DYNAMIC
            val targetHost = if (dynamic) "" else args.optString("targetHost")
            val targetPort = if (dynamic) 0 else args.optInt("targetPort", 0)
            if (!dynamic && (targetHost.isBlank() || targetPort !in 1..65535)) {
                throw RpcException(-32602, "targetHost and targetPort are required for $type")
            }
            val rule = PortForwardRule(UUID.randomUUID().toString(), profileId, type,
                args.optString("bindAddress").ifBlank { "127.0.0.1" }, bindPort, targetHost, targetPort, true)
            val codec = forwardRules.store
            performSuspending(codec.source, false, true) { connection -> codec.reference.insert(connection, rule) }
            JSONObject().put("added", true).put("rule", ruleJson(rule))
        }
        "list_tabs" -> {
            @Suppress("UNCHECKED_CAST")
            val tabs = terminalSessions.sessions.value as Map<String, TerminalTab>
            val array = JSONArray()
            for ((id, tab) in tabs) {
                val size = tab.emulator.dimensions
                array.put(JSONObject().put("id", id).put("rows", size.rows).put("columns", size.columns))
            }
            JSONObject().put("count", tabs.size).put("tabs", array)
        }
        else -> null
    }

    private suspend fun requireProfile(args: JSONObject): ConnectionProfile =
        profiles.findProfile(args.optString("profileId"))
            ?: throw RpcException(-32602, "unknown profileId \"${args.optString("profileId")}\"")

    private fun ruleJson(r: PortForwardRule) = JSONObject().put("id", r.id).put("type", r.type.name)
        .put("bindAddress", r.bindAddress).put("bindPort", r.bindPort).put("targetHost", r.targetHost)
        .put("targetPort", r.targetPort).put("enabled", r.enabled)
}
