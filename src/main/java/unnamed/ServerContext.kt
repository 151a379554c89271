package unnamed

import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject

/**
 * MCP tool provider over a trust store (start bindings 22 and 31): kind 0 serves the known hosts
 * kept in [knownHostDao], kind 1 the saved SSH keys of [sshKeys] (metadata only, never key material).
 */
class ServerContext private constructor(
    @JvmField val knownHostDao: HostKeyStore?,
    @JvmField val sshKeys: SshKeyRepository?,
    @JvmField val kind: Byte,
) : McpToolProvider {

    constructor(knownHostDao: HostKeyStore, kind: Byte) : this(knownHostDao, null, kind)

    constructor(sshKeys: SshKeyRepository, kind: Byte) : this(null, sshKeys, kind)

    override fun toolSpecs(): List<ChatToolSpec> = when (kind.toInt()) {
        0 -> listOf(McpToolProvider.noArgs("list_known_hosts",
            "List the pinned SSH host keys: hostname, port, key type, fingerprint and when first seen."))
        1 -> listOf(McpToolProvider.noArgs("list_ssh_keys",
            "List the saved SSH keys: id, label, key type, fingerprint, public key and whether it is hardware-backed."))
        else -> emptyList()
    }

    override suspend fun callTool(name: String, args: JSONObject): Any? = when {
        name == "list_known_hosts" && knownHostDao != null -> listKnownHosts(knownHostDao)
        name == "list_ssh_keys" && sshKeys != null -> listSshKeys(sshKeys)
        else -> null
    }

    private suspend fun listKnownHosts(store: HostKeyStore): JSONObject {
        val hosts = store.getAll()
        val array = JSONArray()
        for (h in hosts) {
            array.put(JSONObject().put("hostname", h.hostname).put("port", h.port).put("keyType", h.keyType)
                .put("fingerprint", h.fingerprint).put("firstSeen", h.firstSeen))
        }
        return JSONObject().put("count", hosts.size).put("hosts", array)
    }

    private suspend fun listSshKeys(repository: SshKeyRepository): JSONObject {
        val keys = repository.observeKeys().first()
        val array = JSONArray()
        for (k in keys) {
            array.put(JSONObject().put("id", k.id).put("label", k.label).put("keyType", k.keyType)
                .put("fingerprint", k.fingerprintSha256).put("publicKey", k.publicKeyOpenSsh)
                .put("hardwareBacked", k.hardwareAlias != null).put("encrypted", k.isEncrypted)
                .put("enabledForAuth", k.enabledForAuth).put("createdAt", k.createdAt))
        }
        return JSONObject().put("count", keys.size).put("keys", array)
    }
}
