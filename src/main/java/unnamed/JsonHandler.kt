package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * MCP tool provider (start binding 17, kind 2): the TOTP secrets of [totpSecrets] with their current
 * codes; the seeds never leave the device.
 */
class JsonHandler(
    @JvmField val totpSecrets: TotpSecretRepository,
    @JvmField val ageIdentities: AgeIdentityRepository,
    @JvmField val uiBus: UiBus,
    @JvmField val kind: Byte,
) : McpToolProvider {

    override fun toolSpecs(): List<ChatToolSpec> = if (kind.toInt() != 2) emptyList() else listOf(
        McpToolProvider.noArgs("list_totp_secrets",
            "List the saved TOTP secrets (id, label, issuer, account) with their current codes."))

    override suspend fun callTool(name: String, args: JSONObject): Any? {
        if (name != "list_totp_secrets") return null
        val now = System.currentTimeMillis()
        val array = JSONArray()
        for (e in totpSecrets.getAllSecrets()) {
            array.put(JSONObject().put("id", e.id).put("label", e.label).put("issuer", e.issuer)
                .put("accountName", e.accountName).put("digits", e.digits).put("periodSeconds", e.periodSeconds)
                .put("code", HavenUtils.totp(e.secret, now, HashAlgorithm.valueOf(e.algorithm), e.digits, e.periodSeconds)))
        }
        return JSONObject().put("count", array.length()).put("secrets", array)
    }
}
