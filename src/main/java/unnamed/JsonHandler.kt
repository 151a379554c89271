package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * MCP tool provider: kind 2 (start binding 17) serves the TOTP secrets of [totpSecrets] with their
 * current codes, the seeds never leaving the device; kind 3 (start binding 88) runs a command over a
 * saved SSH profile through [sshExec] (run_command).
 */
class JsonHandler private constructor(
    @JvmField val totpSecrets: TotpSecretRepository?,
    @JvmField val ageIdentities: AgeIdentityRepository?,
    @JvmField val uiBus: UiBus?,
    @JvmField val kind: Byte,
    private val sshExec: HeadlessSshExec?,
) : McpToolProvider {

    constructor(totpSecrets: TotpSecretRepository, ageIdentities: AgeIdentityRepository, uiBus: UiBus, kind: Byte) :
        this(totpSecrets, ageIdentities, uiBus, kind, null)

    /** Start binding 88: the SSH exec tool over [sshExec]. */
    internal constructor(
        sshKeys: SshKeyRepository, sshExec: HeadlessSshExec, hardwareKeys: HardwareSshKeys, biometrics: BiometricAuthenticator,
    ) : this(null, null, null, 3, sshExec)

    override fun toolSpecs(): List<ChatToolSpec> = when (kind.toInt()) {
        2 -> listOf(McpToolProvider.noArgs("list_totp_secrets",
            "List the saved TOTP secrets (id, label, issuer, account) with their current codes."))
        3 -> listOf(ChatToolSpec("run_command",
            "Run a shell command on a saved SSH connection (reusing its live session, else connecting to a known host " +
                "with its stored credential) and return stdout, stderr and the exit status.",
            "{\"type\":\"object\",\"properties\":{\"profileId\":{\"type\":\"string\"},\"command\":{\"type\":\"string\"}," +
                "\"timeoutMs\":{\"type\":\"integer\"}},\"required\":[\"profileId\",\"command\"]}"))
        else -> emptyList()
    }

    override suspend fun callTool(name: String, args: JSONObject): Any? = when {
        name == "list_totp_secrets" && totpSecrets != null -> listTotpSecrets(totpSecrets)
        name == "run_command" && sshExec != null -> runCommand(sshExec, args)
        else -> null
    }

    private suspend fun listTotpSecrets(totpSecrets: TotpSecretRepository): JSONObject {
        val now = System.currentTimeMillis()
        val array = JSONArray()
        for (e in totpSecrets.getAllSecrets()) {
            array.put(JSONObject().put("id", e.id).put("label", e.label).put("issuer", e.issuer)
                .put("accountName", e.accountName).put("digits", e.digits).put("periodSeconds", e.periodSeconds)
                .put("code", HavenUtils.totp(e.secret, now, HashAlgorithm.valueOf(e.algorithm), e.digits, e.periodSeconds)))
        }
        return JSONObject().put("count", array.length()).put("secrets", array)
    }

    private suspend fun runCommand(sshExec: HeadlessSshExec, args: JSONObject): JSONObject {
        val profileId = args.optString("profileId")
        val command = args.optString("command")
        if (profileId.isEmpty() || command.isEmpty()) throw RpcException(-32602, "run_command needs profileId and command")
        val outcome = sshExec.runCommand(profileId, command, args.optLong("timeoutMs", DEFAULT_TIMEOUT_MS))
        return JSONObject().put("exitCode", outcome.exec.exitCode).put("stdout", String(outcome.exec.stdout, Charsets.UTF_8))
            .put("stderr", outcome.exec.stderr).put("reusedLiveSession", outcome.reusedLiveConnection)
    }

    private companion object {
        const val DEFAULT_TIMEOUT_MS = 30_000L
    }
}
