package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * MCP tool provider. Kind 2 (start binding 17): the TOTP secrets of [totpSecrets] with their
 * current codes; the seeds never leave the device. Kind 3 (start binding 88): a command run over a
 * saved SSH profile through [sshExec] (run_command). Kind 4 (start binding 96): the saved
 * workspaces of [workspaces], listed and opened through [launcher].
 */
class JsonHandler private constructor(
    @JvmField val totpSecrets: TotpSecretRepository?,
    @JvmField val ageIdentities: AgeIdentityRepository?,
    @JvmField val uiBus: UiBus?,
    @JvmField val workspaces: PathRepository?,
    @JvmField val launcher: PathChecker?,
    @JvmField val settings: AppSettingsStore?,
    @JvmField val kind: Byte,
    private val sshExec: HeadlessSshExec? = null,
) : McpToolProvider {

    constructor(totpSecrets: TotpSecretRepository, ageIdentities: AgeIdentityRepository, uiBus: UiBus, kind: Byte) :
        this(totpSecrets, ageIdentities, uiBus, null, null, null, kind)

    constructor(workspaces: PathRepository, launcher: PathChecker, settings: AppSettingsStore, kind: Byte) :
        this(null, null, null, workspaces, launcher, settings, kind)

    /** Start binding 88: the SSH exec tool over [sshExec]. */
    internal constructor(
        sshKeys: SshKeyRepository, sshExec: HeadlessSshExec, hardwareKeys: HardwareSshKeys, biometrics: BiometricAuthenticator,
    ) : this(null, null, null, null, null, null, 3, sshExec)

    override fun toolSpecs(): List<ChatToolSpec> = when (kind.toInt()) {
        2 -> listOf(McpToolProvider.noArgs("list_totp_secrets",
            "List the saved TOTP secrets (id, label, issuer, account) with their current codes."))
        3 -> listOf(ChatToolSpec("run_command",
            "Run a shell command on a saved SSH connection (reusing its live session, else connecting to a known host " +
                "with its stored credential) and return stdout, stderr and the exit status.",
            "{\"type\":\"object\",\"properties\":{\"profileId\":{\"type\":\"string\"},\"command\":{\"type\":\"string\"}," +
                "\"timeoutMs\":{\"type\":\"integer\"}},\"required\":[\"profileId\",\"command\"]}"))
        4 -> listOf(
            McpToolProvider.noArgs("list_workspaces", "List the saved workspaces with their items."),
            ChatToolSpec("open_workspace", "Open a saved workspace: its terminal tabs and desktops.",
                "{\"type\":\"object\",\"properties\":{\"workspaceId\":{\"type\":\"string\"," +
                    "\"description\":\"Workspace id from list_workspaces.\"}},\"required\":[\"workspaceId\"]}"))
        else -> emptyList()
    }

    override suspend fun callTool(name: String, args: JSONObject): Any? = when {
        name == "list_totp_secrets" && totpSecrets != null -> listTotpSecrets(totpSecrets)
        name == "run_command" && sshExec != null -> runCommand(sshExec, args)
        name == "list_workspaces" && workspaces != null -> listWorkspaces(workspaces)
        name == "open_workspace" && launcher != null -> {
            val id = args.optString("workspaceId")
            val opened = launcher.launch(id)
            if (opened < 0) McpToolResult("No workspace $id", true)
            else JSONObject().put("workspaceId", id).put("opened", opened)
        }
        else -> null
    }

    private suspend fun listTotpSecrets(secrets: TotpSecretRepository): JSONObject {
        val now = System.currentTimeMillis()
        val array = JSONArray()
        for (e in secrets.getAllSecrets()) {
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

    private suspend fun listWorkspaces(repository: PathRepository): JSONObject {
        val array = JSONArray()
        for (w in repository.listWorkspaces()) {
            val items = JSONArray()
            for (i in repository.itemsOf(w.id)) {
                items.put(JSONObject().put("id", i.id).put("kind", i.kind.name).put("connectionProfileId", i.connectionProfileId)
                    .put("path", i.path).put("sessionName", i.sessionName))
            }
            array.put(JSONObject().put("id", w.id).put("name", w.name).put("items", items))
        }
        return JSONObject().put("count", array.length()).put("workspaces", array)
    }

    private companion object {
        const val DEFAULT_TIMEOUT_MS = 30_000L
    }
}
