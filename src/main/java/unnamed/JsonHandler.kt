package unnamed

import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope

/**
 * MCP tool provider. Kind 1 (start binding 85): the open sessions of [sessionGroup] (listed, or saved
 * as a workspace of [workspaces]) and the files of a profile's backend as [transports] resolves it
 * (list_directory, read_file). Kind 2 (start binding 17): the TOTP secrets of [totpSecrets] with their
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
    private val sessionGroup: SessionGroup? = null,
    private val transports: TransportSelector? = null,
) : McpToolProvider {

    /** Start binding 85: sessions, workspaces and files. */
    constructor(sessionGroup: SessionGroup, workspaces: PathRepository, transports: TransportSelector, kind: Byte) :
        this(null, null, null, workspaces, null, null, kind, null, sessionGroup, transports)

    constructor(totpSecrets: TotpSecretRepository, ageIdentities: AgeIdentityRepository, uiBus: UiBus, kind: Byte) :
        this(totpSecrets, ageIdentities, uiBus, null, null, null, kind)

    constructor(workspaces: PathRepository, launcher: PathChecker, settings: AppSettingsStore, kind: Byte) :
        this(null, null, null, workspaces, launcher, settings, kind)

    /** Start binding 88: the SSH exec tool over [sshExec]. */
    internal constructor(
        sshKeys: SshKeyRepository, sshExec: HeadlessSshExec, hardwareKeys: HardwareSshKeys, biometrics: BiometricAuthenticator,
    ) : this(null, null, null, null, null, null, 3, sshExec)

    override fun toolSpecs(): List<ChatToolSpec> = when (kind.toInt()) {
        1 -> listOf(
            McpToolProvider.noArgs("list_sessions", "List the open sessions of every transport (id, profile, label, status, transport)."),
            ChatToolSpec("save_workspace", "Save the open sessions as a workspace.",
                "{\"type\":\"object\",\"properties\":{\"name\":{\"type\":\"string\"}},\"required\":[\"name\"]}"),
            ChatToolSpec("list_directory", "List a directory on a connection profile's file backend, or on the device.",
                "{\"type\":\"object\",\"properties\":{\"profileId\":{\"type\":\"string\",\"description\":\"Connection profile ID, or 'local' for the device filesystem.\"}," +
                    "\"path\":{\"type\":\"string\",\"description\":\"Directory path to list. Default '/' (POSIX backends), '' (rclone root), '/' for local synthetic-roots view.\"}},\"required\":[\"profileId\"]}"),
            ChatToolSpec("read_file", "Read a file on a connection profile's file backend, or on the device, as UTF-8 text.",
                "{\"type\":\"object\",\"properties\":{\"profileId\":{\"type\":\"string\",\"description\":\"Connection profile ID, or 'local' for the device filesystem.\"}," +
                    "\"path\":{\"type\":\"string\",\"description\":\"Absolute path of the file on the chosen backend.\"}," +
                    "\"maxBytes\":{\"type\":\"integer\",\"description\":\"Maximum bytes to return. Default 16384, hard-capped at 262144.\"}},\"required\":[\"profileId\",\"path\"]}"))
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
                JsonSchemaBuilder().also { SnippetToolFunction(7).invoke(it) }.build().toString()),
            ChatToolSpec(SNIPPET_TOOL, "Add, update or delete a terminal toolbar snippet (a key that types its text), on a toolbar row or in the snippet library.",
                JsonSchemaBuilder().also { SnippetToolFunction(8).invoke(it) }.build().toString()))
        else -> emptyList()
    }

    override suspend fun callTool(name: String, args: JSONObject): Any? = when {
        name == "list_sessions" && sessionGroup != null -> JSONArray(sessionGroup.collectOutput().map { describe(it as UnifiedSession) })
            .let { JSONObject().put("count", it.length()).put("sessions", it) }
        name == "save_workspace" && sessionGroup != null -> saveWorkspace(sessionGroup, args.optString("name"))
        name == "list_directory" && transports != null -> backendOf(transports, args)?.let { backend ->
            val path = args.optString("path", "/")
            val entries = JSONArray()
            for (e in backend.listDirectory(path)) {
                entries.put(JSONObject().put("name", e.name).put("path", e.path).put("isDirectory", e.isDirectory).put("size", e.size)
                    .put("modifiedTime", e.modifiedTime).put("permissions", e.permissions))
            }
            JSONObject().put("path", path).put("count", entries.length()).put("entries", entries)
        } ?: noBackend(args)
        name == "read_file" && transports != null -> backendOf(transports, args)?.let { backend ->
            val path = args.optString("path")
            val limit = args.optLong("maxBytes", DEFAULT_READ_BYTES).coerceIn(0L, MAX_READ_BYTES)
            val bytes = backend.readFile(path, limit + 1)
            JSONObject().put("path", path).put("content", String(bytes.limitTo(limit), Charsets.UTF_8)).put("truncated", bytes.size > limit)
        } ?: noBackend(args)
        name == "list_totp_secrets" && totpSecrets != null -> listTotpSecrets(totpSecrets)
        name == "run_command" && sshExec != null -> runCommand(sshExec, args)
        name == "list_workspaces" && workspaces != null -> listWorkspaces(workspaces)
        name == "open_workspace" && launcher != null -> {
            val id = args.optString("workspaceId")
            val opened = launcher.launch(id)
            if (opened < 0) McpToolResult("No workspace $id", true)
            else JSONObject().put("workspaceId", id).put("opened", opened)
        }
        name == SNIPPET_TOOL && settings != null -> coroutineScope {
            val scope = this
            suspendCoroutineUninterceptedOrReturn { ToolCallCoroutine(args, this@JsonHandler, null, 5).invoke(scope, it) }
        }
        else -> null
    }

    /** The settings store the snippet tool (ToolCallCoroutine variant 5) reads and saves the toolbar's rows and snippet library in. */
    val database: AppSettingsStore?
        get() = settings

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

    private fun describe(s: UnifiedSession) = JSONObject().put("sessionId", s.sessionId).put("profileId", s.profileId)
        .put("label", s.label).put("status", s.status.name).put("transport", s.transport.name).put("sessionName", s.sessionName)
        .put("sessionManager", s.sessionManagerLabel)

    /** The open sessions as workspace items: terminals, file browsers and remote desktops by their transport. */
    private suspend fun saveWorkspace(group: SessionGroup, name: String): Any {
        if (name.isBlank()) throw RpcException(-32602, "save_workspace needs a name")
        val items = ArrayList<WorkspaceItem>()
        for (s in group.collectOutput()) {
            val session = s as UnifiedSession
            val kind = when (session.transport) {
                ConnectionType.SMB, ConnectionType.RCLONE -> ItemKind.FILE_BROWSER
                ConnectionType.RDP -> ItemKind.DESKTOP
                ConnectionType.SSH, ConnectionType.MOSH, ConnectionType.ET, ConnectionType.RETICULUM, ConnectionType.LOCAL -> ItemKind.TERMINAL
                else -> continue
            }
            items.add(WorkspaceItem(java.util.UUID.randomUUID().toString(), "", kind, session.profileId, null, session.sessionName, items.size))
        }
        val saved = workspaces!!.saveWorkspace(name, items)
        return JSONObject().put("workspaceId", saved.id).put("name", saved.name).put("items", items.size)
    }

    private suspend fun backendOf(selector: TransportSelector, args: JSONObject): Backend? {
        val profileId = args.optString("profileId")
        if (profileId.isEmpty()) throw RpcException(-32602, "profileId is required")
        return selector.resolveTransport(profileId)?.backend
    }

    private fun noBackend(args: JSONObject) =
        McpToolResult("No file backend for ${args.optString("profileId")}: connect the profile first", true)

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

    companion object {
        private const val DEFAULT_TIMEOUT_MS = 30_000L
        private const val DEFAULT_READ_BYTES = 16_384L
        private const val MAX_READ_BYTES = 262_144L

        /** The toolbar snippet tool's name (no file of the first commit names it; its consent text is SnippetToolFunction kind 9's). */
        const val SNIPPET_TOOL = "edit_toolbar_snippet"

        /** The snippets as the snippet tool answers with them: each row's custom keys and the library, each by label and sent text. */
        @JvmStatic
        fun snippetsJson(layout: ConfigHolder2, library: List<ComposeContent>): JSONObject {
            fun describe(items: List<*>) = JSONArray(items.filterIsInstance<ComposeContent>().map { JSONObject().put("label", it.label).put("send", it.value) })
            return JSONObject().put("row1", describe(layout.firstRow())).put("row2", describe(layout.secondRow())).put("library", describe(library))
        }
    }
}
