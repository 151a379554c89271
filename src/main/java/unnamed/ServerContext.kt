package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * MCP tool provider over a trust store (start bindings 22 and 31): kind 0 serves the known hosts
 * kept in [knownHostDao].
 */
class ServerContext(@JvmField val knownHostDao: HostKeyStore, @JvmField val kind: Byte) : McpToolProvider {

    override fun toolSpecs(): List<ChatToolSpec> = if (kind.toInt() != 0) emptyList() else listOf(
        McpToolProvider.noArgs("list_known_hosts",
            "List the pinned SSH host keys: hostname, port, key type, fingerprint and when first seen."))

    override suspend fun callTool(name: String, args: JSONObject): Any? {
        if (name != "list_known_hosts") return null
        val hosts = knownHostDao.getAll()
        val array = JSONArray()
        for (h in hosts) {
            array.put(JSONObject().put("hostname", h.hostname).put("port", h.port).put("keyType", h.keyType)
                .put("fingerprint", h.fingerprint).put("firstSeen", h.firstSeen))
        }
        return JSONObject().put("count", hosts.size).put("hosts", array)
    }
}
