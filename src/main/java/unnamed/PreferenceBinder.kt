package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * MCP tool provider for the saved tunnels (start binding 21): list_tunnels gives each saved tunnel
 * config of [tunnels] (never its config text) with the state the tunnel manager [dispatcher] holds
 * for it and, while it runs, its loopback SOCKS5 endpoint.
 */
class PreferenceBinder internal constructor(
    private val tunnels: TunnelConfigStore,
    @JvmField val dispatcher: CallDispatcher,
) : McpToolProvider {

    override fun toolSpecs(): List<ChatToolSpec> = listOf(
        McpToolProvider.noArgs("list_tunnels",
            "List the saved tunnels: id, label, type, state and, while running, the SOCKS5 endpoint."))

    override suspend fun callTool(name: String, args: JSONObject): Any? {
        if (name != "list_tunnels") return null
        val configs = tunnels.loadAllConfigs()
        val states = dispatcher.entries.value
        val socks = dispatcher.socksServers.value
        val array = JSONArray()
        for (config in configs) {
            val tunnel = JSONObject().put("id", config.id).put("label", config.label).put("type", config.type)
                .put("state", (states[config.id] ?: TunnelState.STOPPED).name)
                .put("ownerProfileId", config.ownerProfileId ?: JSONObject.NULL)
            socks[config.id]?.let { tunnel.put("socks", it.localAddress().let { a -> "${a.hostString}:${a.port}" }) }
            array.put(tunnel)
        }
        return JSONObject().put("count", configs.size).put("tunnels", array)
    }
}
