package unnamed

import android.content.Context
import androidx.room.util.performSuspending
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

/**
 * MCP tool provider for the saved connections, their port-forward rules and the open tabs (start binding 99):
 * list_connections gives each saved profile of [profiles] (never its secrets) and whether
 * [liveClients] holds a session for it; list_port_forwards and add_port_forward read and store a
 * profile's rules in [forwardRules]' port_forward_rules table; list_tabs gives the terminal tabs open
 * in [terminalSessions]. The other connection tools run through [ToolInvocationCoroutine] by their
 * index in [invocationIndex]; a connect that waits for a password or a session pick publishes it
 * in [authPrompt] / [sessionPicker], and the agent's answer goes to the connect flow through [actions].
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
        ChatToolSpec("remove_port_forward", "Remove a port-forward rule.",
            "{\"type\":\"object\",\"properties\":{\"ruleId\":{\"type\":\"string\",\"description\":" +
                "\"ID of the rule to remove.\"}},\"required\":[\"ruleId\"]}"),
        profileTool("disconnect_profile", "Disconnect a profile's live session."),
        profileTool("reconnect_profile", "Reconnect a profile whose live session dropped."),
        profileTool("delete_profile", "Delete a saved connection profile (its live session is disconnected first)."),
        profileTool("get_profile", "A saved profile's settings (never its secrets)."),
        ChatToolSpec("get_connection_log", "A profile's recent connection log entries, newest first.",
            "{\"type\":\"object\",\"properties\":{$PROFILE_ID," +
                "\"limit\":{\"type\":\"integer\",\"description\":\"Max entries to return (default 10, max 100).\"}},\"required\":[\"profileId\"]}"),
        McpToolProvider.noArgs("get_pending_auth_prompt", "The connect waiting for a password, if any."),
        ChatToolSpec("answer_auth_prompt", "Answer the pending connection password prompt.",
            "{\"type\":\"object\",\"properties\":{" +
                "\"password\":{\"type\":\"string\",\"description\":\"The password or key passphrase.\"}," +
                "\"username\":{\"type\":\"string\",\"description\":\"Optional. Override the login username.\"}," +
                "\"rememberPassword\":{\"type\":\"boolean\",\"description\":\"Optional. Persist the password (default false).\"}}," +
                "\"required\":[\"password\"]}"),
        McpToolProvider.noArgs("get_pending_session_picker", "The connect waiting for a remote session to be picked, if any."),
        ChatToolSpec("answer_session_picker", "Attach the pending connect to an existing remote session or create a new one.",
            "{\"type\":\"object\",\"properties\":{" +
                "\"sessionName\":{\"type\":\"string\",\"description\":\"Existing session (from get_pending_session_picker).\"}," +
                "\"createNew\":{\"type\":\"boolean\",\"description\":\"Create a new session instead (default false).\"}}}"),
        ChatToolSpec("test_port_knock", "Send a port-knock sequence to a host.",
            "{\"type\":\"object\",\"properties\":{" +
                "\"host\":{\"type\":\"string\",\"description\":\"Hostname or IP literal to knock against.\"}," +
                "\"portKnockSequence\":{\"type\":\"string\",\"description\":\"e.g. '7000 8000 9000', '7000/tcp 8000/udp' or '495x1:icmp'.\"}," +
                "\"portKnockDelayMs\":{\"type\":\"integer\",\"description\":\"Inter-knock delay in ms (default 100).\"}}," +
                "\"required\":[\"host\",\"portKnockSequence\"]}"),
        McpToolProvider.noArgs("get_public_ip", "This device's public IP address."),
        ChatToolSpec("connect_profile", "Connect a saved profile in the main window. A password it waits for shows in " +
            "get_pending_auth_prompt, a remote session to pick in get_pending_session_picker; confirm with list_sessions.",
            "{\"type\":\"object\",\"properties\":{$PROFILE_ID," +
                "\"sessionName\":{\"type\":\"string\",\"description\":\"Optional. The remote session to attach to or create " +
                "(session-manager profiles); omit it to be offered the existing ones.\"}},\"required\":[\"profileId\"]}"),
    )

    /** The password prompt a connect waits on. */
    @JvmField val authPrompt = PendingPrompt<AuthPromptRequest>()

    /** The session picker a connect waits on (its session and the remote session names offered). */
    @JvmField val sessionPicker = PendingPrompt<ServerInfo>()

    /** The agent's answers to [authPrompt] and [sessionPicker]. */
    @JvmField val actions = ConnectActions()

    override suspend fun callTool(name: String, args: JSONObject): Any? =
        if (name == "connect_profile") connectProfile(args) else invocationIndex[name]?.let { ToolInvocationCoroutine(this, it)(args) }

    /** connect_profile: the profile's connect goes to the main window on [uiBus], as an open request does. */
    private suspend fun connectProfile(args: JSONObject): Any {
        val profile = requireProfile(args)
        val sessionName = args.optString("sessionName").ifBlank { null }
        return JSONObject().put("profileId", profile.id).put("requested", uiBus.post(ConnectProfileRequest(profile.id, sessionName)))
    }

    /** list_connections. */
    suspend fun runTool1(args: JSONObject): Any {
        val all = profiles.loadAllProfiles()
        val array = JSONArray()
        for (p in all) {
            array.put(JSONObject().put("id", p.id).put("label", p.label).put("type", p.connectionType)
                .put("host", p.host).put("port", p.port).put("username", p.username)
                .put("connected", liveClients.findSession(p.id) != null))
        }
        return JSONObject().put("count", all.size).put("connections", array)
    }

    /** list_port_forwards. */
    suspend fun runTool2(args: JSONObject): Any {
        val profileId = requireProfile(args).id
        @Suppress("UNCHECKED_CAST")
        val rules = forwardRules.observeRules(profileId).first() as List<PortForwardRule>
        val array = JSONArray()
        for (r in rules) array.put(ruleJson(r))
        return JSONObject().put("count", rules.size).put("rules", array)
    }

    /** disconnect_profile. */
    suspend fun closeTab(args: JSONObject): Any {
        val profile = requireProfile(args)
        val connected = liveClients.findSession(profile.id) != null
        liveClients.disconnect(profile.id)
        return JSONObject().put("profileId", profile.id).put("disconnected", connected)
    }

    /** add_port_forward. */
    suspend fun runTool3(args: JSONObject): Any {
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
        return JSONObject().put("added", true).put("rule", ruleJson(rule))
    }

    /** list_tabs. */
    suspend fun runTool4(args: JSONObject): Any {
        @Suppress("UNCHECKED_CAST")
        val tabs = terminalSessions.sessions.value as Map<String, TerminalTab>
        val array = JSONArray()
        for ((id, tab) in tabs) {
            val size = tab.emulator.dimensions
            array.put(JSONObject().put("id", id).put("rows", size.rows).put("columns", size.columns))
        }
        return JSONObject().put("count", tabs.size).put("tabs", array)
    }

    /** get_pending_auth_prompt. */
    suspend fun runTool5(args: JSONObject): Any {
        val pending = authPrompt.pending.state.value
        return JSONObject().put("pending", pending != null).put("profileId", pending?.profileId)
    }

    /** get_pending_session_picker. */
    suspend fun runTool6(args: JSONObject): Any {
        val picker = sessionPicker.pending.state.value ?: return JSONObject().put("pending", false)
        return JSONObject().put("pending", true).put("sessionId", picker.sessionId).put("profileId", picker.profileId)
            .put("sessionNames", JSONArray(picker.sessionNames))
    }

    /** delete_profile. */
    suspend fun runTool7(args: JSONObject): Any {
        val profile = requireProfile(args)
        liveClients.disconnect(profile.id)
        profiles.deleteProfile(profile.id)
        return JSONObject().put("deleted", true).put("profileId", profile.id)
    }

    /** get_connection_log. */
    suspend fun runTool8(args: JSONObject): Any {
        val profileId = requireProfile(args).id
        val limit = args.optInt("limit", 10).coerceIn(1, 100)
        val entries = connectionLog.observeConnectionLogs().first().filter { it.profileId == profileId }.take(limit)
        val array = JSONArray()
        for (e in entries) {
            array.put(JSONObject().put("timestamp", e.timestamp).put("status", e.status.name)
                .put("durationMs", e.durationMs).put("details", e.details))
        }
        return JSONObject().put("count", entries.size).put("entries", array)
    }

    /** get_profile. */
    suspend fun runTool9(args: JSONObject): Any {
        val p = requireProfile(args)
        return JSONObject().put("id", p.id).put("label", p.label).put("type", p.connectionType).put("host", p.host)
            .put("port", p.port).put("username", p.username).put("keyId", p.keyId).put("jumpProfileId", p.jumpProfileId)
            .put("sshOptions", p.sshOptions).put("sessionManager", p.sessionManager).put("useMosh", p.useMosh)
            .put("tunnelConfigId", p.tunnelConfigId).put("tunnelOnly", p.tunnelOnly).put("proxyType", p.proxyType)
            .put("proxyHost", p.proxyHost).put("proxyPort", p.proxyPort)
            .put("portKnockSequence", p.portKnockSequence).put("portKnockDelayMs", p.portKnockDelayMs)
    }

    /** reconnect_profile. */
    suspend fun runTool10(args: JSONObject): Any {
        val profile = requireProfile(args)
        val client = liveClients.reconnect(profile.id)
        return JSONObject().put("profileId", profile.id).put("connected", client != null)
    }

    /** remove_port_forward. */
    suspend fun runTool11(args: JSONObject): Any {
        val ruleId = args.optString("ruleId")
        val codec = forwardRules.store
        val removed = performSuspending(codec.source, false, true) { connection ->
            connection.prepare("DELETE FROM port_forward_rules WHERE id = ?").use { it.bindText(1, ruleId); it.step() }
            connection.prepare("SELECT changes()").use { it.step(); it.getLong(0) }
        }
        if (removed == 0L) throw RpcException(-32602, "unknown ruleId \"$ruleId\"")
        return JSONObject().put("removed", true).put("ruleId", ruleId)
    }

    /** The confirmation texts of the profile tools (ConfirmMessageFunction by its kind, else ProfileToolFunction by its case). */
    override fun consentSummary(name: String, args: JSONObject): String? =
        CONFIRM_KINDS[name]?.let { ConfirmMessageFunction(this, it.toByte()).invoke(args) as String }
            ?: PROMPT_KINDS[name]?.let { ProfileToolFunction(it.toByte()).invoke(args) as String }

    /** The saved profile's label, or [profileId] itself when no profile has it. */
    fun displayName(profileId: String): String =
        runBlocking { profiles.findProfile(profileId) }?.label ?: profileId

    private suspend fun requireProfile(args: JSONObject): ConnectionProfile =
        profiles.findProfile(args.optString("profileId"))
            ?: throw RpcException(-32602, "unknown profileId \"${args.optString("profileId")}\"")

    private fun profileTool(name: String, description: String) = ChatToolSpec(name, description,
        "{\"type\":\"object\",\"properties\":{$PROFILE_ID},\"required\":[\"profileId\"]}")

    private fun ruleJson(r: PortForwardRule) = JSONObject().put("id", r.id).put("type", r.type.name)
        .put("bindAddress", r.bindAddress).put("bindPort", r.bindPort).put("targetHost", r.targetHost)
        .put("targetPort", r.targetPort).put("enabled", r.enabled)

    companion object {
        private const val PROFILE_ID =
            "\"profileId\":{\"type\":\"string\",\"description\":\"Profile id from list_connections.\"}"

        /** The connection tools' indexes in ToolInvocationCoroutine (15 and above: test_port_knock). */
        private val invocationIndex: Map<String, Byte> = mapOf(
            "get_public_ip" to 0, "list_connections" to 1, "list_port_forwards" to 2, "disconnect_profile" to 3,
            "add_port_forward" to 4, "list_tabs" to 5, "get_pending_auth_prompt" to 6,
            "get_pending_session_picker" to 7, "delete_profile" to 8, "get_connection_log" to 9, "get_profile" to 10,
            "reconnect_profile" to 11, "answer_auth_prompt" to 12, "answer_session_picker" to 13, "remove_port_forward" to 14,
            "test_port_knock" to 15,
        )

        /** The registered tools ConfirmMessageFunction words a confirmation for, by its kind (run_command is JsonHandler's). */
        private val CONFIRM_KINDS: Map<String, Int> = mapOf(
            "disconnect_profile" to 0, "delete_profile" to 1, "connect_profile" to 2, "run_command" to 3, "add_port_forward" to 4,
        )

        /** The registered tools whose confirmation ProfileToolFunction words, by its case. */
        private val PROMPT_KINDS: Map<String, Int> = mapOf(
            "answer_auth_prompt" to 13, "answer_session_picker" to 16, "remove_port_forward" to 18, "test_port_knock" to 26,
        )
    }
}
