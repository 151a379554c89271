package unnamed

import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject

/**
 * MCP tool provider over the step-CA authorities (start binding 32): the SSH host CAs they carry,
 * as id, name, key type and fingerprint, never the key itself.
 */
class SftpHandler(@JvmField val caRegistry: SuspendFlowHolder) : McpToolProvider {

    override fun toolSpecs(): List<ChatToolSpec> = listOf(McpToolProvider.noArgs("list_trusted_host_cas",
        "List the step-CA SSH host certificate authorities: id, name, key type and fingerprint."))

    override suspend fun callTool(name: String, args: JSONObject): Any? =
        if (name == "list_trusted_host_cas") trustedHostCas() else null

    private suspend fun trustedHostCas(): JSONObject {
        val withKey = caRegistry.getAll().filter { !it.sshHostCaPublicKey.isNullOrBlank() }
        val cas = JSONArray()
        for (ca in withKey) {
            val parts = ca.sshHostCaPublicKey!!.trim().split(Regex("\\s+"))
            val blob = parts.getOrNull(1)?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }
            val fingerprint = blob?.let { SharedHelpers2.computeFingerprint(it) }
            cas.put(JSONObject().put("id", ca.id).put("name", ca.name).put("keyType", parts[0])
                .put("fingerprint", fingerprint ?: JSONObject.NULL))
        }
        return JSONObject().put("count", withKey.size).put("trustedHostCas", cas)
    }
}
