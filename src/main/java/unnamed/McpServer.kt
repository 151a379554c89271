package unnamed

import android.util.Log
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SSLContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The MCP server (HavenApp.mcpServer is AgentContext, start binding 0, built on it): JSON-RPC 2.0
 * over HTTP POST on /mcp, listening on [bindAddress]:[port] (0: a free port; the settings set both),
 * and, while [sslContext] is set, with TLS on [httpsPort] too.
 * A set [token] must come as "Authorization: Bearer <token>". `initialize` pairs the client
 * (named by clientInfo.name) through the consent manager unless loopback auto-trust lets a
 * loopback client in; later calls carry the Mcp-Session-Id it hands back. `tools/call` refuses a
 * disabled tool, is answered by a standing policy or else by the user's consent ([consentMode],
 * [timeoutMs]), and every call is written to the audit log. The tools come from [listTools] and
 * [callTool], which the tool registry supplies.
 */
open class McpServer(
    @JvmField val consentManager: ConsentManager,
    @JvmField val telemetry: TelemetryClient,
    @JvmField val auditDao: AuditEventDao?,
    @JvmField val disabledTools: McpDisabledToolsRepository?,
) {
    @JvmField val lock = Any()
    @Volatile @JvmField var running = false
    @JvmField val activeConnections = AtomicInteger()

    /** [activeConnections] under the name the registry's status filler reads. */
    @JvmField val clientCount = activeConnections
    @JvmField var port = 0
    @JvmField var bindAddress = "127.0.0.1"
    @JvmField var token: String? = null
    @JvmField var consentMode = ConsentMode.ONCE_PER_SESSION
    @JvmField var timeoutMs = 60_000L
    @JvmField var sslContext: SSLContext? = null

    /** The port the TLS listener takes beside the plain one while [sslContext] is set (the settings' HTTPS address). */
    @JvmField var httpsPort = 8750
    @Volatile @JvmField var loopbackAutoTrust = false
    @JvmField val endpointUrl = MutableStateFlow<String?>(null)
    private val callStatus = MutableStateFlow(ValueStateFlowValue(0, null, null))

    /** The tool calls running now, the tool of the latest and the last failure (McpStatusProvider reads it). */
    @JvmField val status = StateFlowView(callStatus.asStateFlow())

    /** Set while the server listens. */
    @Volatile @JvmField var enabled = false

    /** Set while MCP is on (the server started and not stopped); the MCP tunnel forwards only then. */
    @Volatile @JvmField var mcpEnabled = false
    private var serverSocket: ServerSocket? = null

    /** The thread accepting on [serverSocket]; the listener's port is free once it has left accept(). */
    private var acceptThread: Thread? = null
    private var httpsSocket: ServerSocket? = null
    private var httpsThread: Thread? = null
    private val sessions = ConcurrentHashMap<String, String>()

    /** The tool registry whose tools the server offers. */
    @JvmField var registry: JsonParser? = null

    /** The tools offered to agents. */
    open suspend fun listTools(): List<ChatToolSpec> = registry?.listTools() ?: emptyList()

    /** Runs [name] with [args]. */
    open suspend fun callTool(name: String, args: JSONObject): McpToolResult =
        registry?.callTool(name, args) ?: McpToolResult("Unknown tool: $name", true)

    /** Opens the listener and starts accepting; does nothing while running. */
    fun start() {
        synchronized(lock) {
            if (running) return
            registry?.serverState = this
            val address = InetAddress.getByName(bindAddress)
            val socket = ServerSocket(port, 50, address)
            serverSocket = socket
            port = socket.localPort
            running = true
            enabled = true
            mcpEnabled = true
            endpointUrl.value = "http://${EgressFormat.formatHostPort(bindAddress, port)}/mcp"
            acceptThread = acceptOn(socket)
            sslContext?.let {
                val tls = it.serverSocketFactory.createServerSocket(httpsPort, 50, address)
                httpsSocket = tls
                httpsThread = acceptOn(tls)
            }
            Log.i("McpServer", "MCP listening on ${endpointUrl.value}")
        }
    }

    /**
     * Closes the listener and waits for its accepting thread to leave accept() (the socket is
     * released only then), so a restart can bind the same port; open connections finish their request.
     */
    fun stop() {
        synchronized(lock) {
            running = false
            enabled = false
            mcpEnabled = false
            try {
                serverSocket?.close()
            } catch (e: Exception) {
            }
            try {
                httpsSocket?.close()
            } catch (e: Exception) {
            }
            serverSocket = null
            httpsSocket = null
            for (thread in listOfNotNull(acceptThread, httpsThread)) {
                if (thread !== Thread.currentThread()) thread.join(5000)
            }
            acceptThread = null
            httpsThread = null
            endpointUrl.value = null
            sessions.clear()
        }
    }

    /** Forgets the last failure; calls running now stay counted. */
    fun reset() {
        callStatus.update { it.copy(lastError = null) }
    }

    /** Accepts clients on [socket] until it closes, each served on its own thread; returns the accepting thread. */
    protected open fun acceptOn(socket: ServerSocket): Thread {
        val thread = Thread({ acceptLoop(socket) }, "mcp-accept")
        thread.isDaemon = true
        thread.start()
        return thread
    }

    private fun acceptLoop(socket: ServerSocket) {
        while (running && !socket.isClosed) {
            val client = try {
                socket.accept()
            } catch (e: Exception) {
                break
            }
            val worker = Thread({ serveCounted(client) }, "mcp-client")
            worker.isDaemon = true
            worker.start()
        }
        Log.i("McpServer", "accept loop exited")
    }

    private fun serveCounted(socket: Socket) {
        val active = activeConnections.incrementAndGet()
        try {
            if (active > 64) {
                Log.w("McpServer", "connection cap (64) hit — 503")
                socket.soTimeout = 5000
                writeResponse(socket.getOutputStream(), 503, "Service Unavailable", "text/plain", null)
            } else {
                serve(socket)
            }
        } catch (e: Throwable) {
            Log.w("McpServer", "worker crashed: " + e.message)
        } finally {
            activeConnections.decrementAndGet()
            try {
                socket.close()
            } catch (e: Exception) {
            }
        }
    }

    /** Answers the HTTP requests of one connection until it closes. */
    fun serve(socket: Socket) {
        socket.soTimeout = 120_000
        val input = BufferedInputStream(socket.getInputStream())
        val output = socket.getOutputStream()
        while (true) {
            val requestLine = readLine(input) ?: return
            if (requestLine.isEmpty()) continue
            // A kept-alive connection ends with the server: no request is answered once it stopped.
            if (!running) return
            val headers = HashMap<String, String>()
            while (true) {
                val line = readLine(input) ?: return
                if (line.isEmpty()) break
                val colon = line.indexOf(':')
                if (colon > 0) headers[line.substring(0, colon).trim().lowercase()] = line.substring(colon + 1).trim()
            }
            val length = headers["content-length"]?.toIntOrNull() ?: 0
            val body = ByteArray(length)
            var read = 0
            while (read < length) {
                val n = input.read(body, read, length - read)
                if (n < 0) return
                read += n
            }
            val parts = requestLine.split(' ')
            val method = parts.getOrElse(0) { "" }
            val path = parts.getOrElse(1) { "" }.substringBefore('?')
            val expected = token
            when {
                path != "/mcp" -> writeResponse(output, 404, "Not Found", "text/plain", null)
                method != "POST" -> writeResponse(output, 405, "Method Not Allowed", "text/plain", null)
                !expected.isNullOrEmpty() && headers["authorization"] != "Bearer $expected" ->
                    writeResponse(output, 401, "Unauthorized", "text/plain", null)
                else -> {
                    val reply = runBlocking {
                        handle(String(body, Charsets.UTF_8), headers["mcp-session-id"], socket.inetAddress.isLoopbackAddress)
                    }
                    if (reply.body == null) {
                        writeResponse(output, 202, "Accepted", "application/json", null)
                    } else {
                        writeResponse(output, 200, "OK", "application/json", reply.body, reply.sessionId)
                    }
                }
            }
            if (headers["connection"].equals("close", true)) return
        }
    }

    private class Reply(val body: String?, val sessionId: String?)

    private suspend fun handle(text: String, sessionId: String?, loopback: Boolean): Reply {
        val request = try {
            JSONObject(text)
        } catch (e: Exception) {
            return Reply(error(JSONObject.NULL, -32700, "Parse error").toString(), null)
        }
        val id = request.opt("id") ?: return Reply(null, null)
        val method = request.optString("method")
        val params = request.optJSONObject("params") ?: JSONObject()
        if (method == "initialize") {
            val info = params.optJSONObject("clientInfo")
            val clientId = info?.optString("name")?.takeIf { it.isNotBlank() } ?: "unknown"
            val paired = (loopback && loopbackAutoTrust) ||
                consentManager.requestClientPairing(clientId, info?.optString("version"), timeoutMs) == ConsentDecision.ALLOW
            audit(clientId, method, null, null, if (paired) "paired" else null, 0L,
                if (paired) AuthResult.OK else AuthResult.DENIED, if (paired) null else "pairing refused")
            if (!paired) return Reply(error(id, -32001, "Pairing refused").toString(), null)
            val session = UUID.randomUUID().toString()
            sessions[session] = clientId
            val result = JSONObject()
                .put("protocolVersion", params.optString("protocolVersion", "2025-03-26"))
                .put("capabilities", JSONObject().put("tools", JSONObject()))
                .put("serverInfo", JSONObject().put("name", "haven").put("version", "1"))
            return Reply(ok(id, result).toString(), session)
        }
        val clientId = sessionId?.let { sessions[it] }
            ?: return Reply(error(id, -32002, "Not initialized: call initialize first").toString(), null)
        return when (method) {
            "ping" -> Reply(ok(id, JSONObject()).toString(), sessionId)
            "tools/list" -> {
                val tools = JSONArray()
                for (tool in listTools()) {
                    if ((disabledTools ?: registry?.disabledTools)?.isToolDisabled(tool.name) == true) continue
                    tools.put(JSONObject().put("name", tool.name).put("description", tool.description)
                        .put("inputSchema", JSONObject(tool.inputSchemaJson)))
                }
                Reply(ok(id, JSONObject().put("tools", tools)).toString(), sessionId)
            }
            "tools/call" -> Reply(callToolChecked(id, clientId, params).toString(), sessionId)
            else -> Reply(error(id, -32601, "Method not found: $method").toString(), sessionId)
        }
    }

    private suspend fun callToolChecked(id: Any, clientId: String, params: JSONObject): JSONObject {
        val name = params.optString("name")
        val args = params.optJSONObject("arguments") ?: JSONObject()
        val started = System.currentTimeMillis()
        if ((disabledTools ?: registry?.disabledTools)?.isToolDisabled(name) == true) {
            audit(clientId, "tools/call", name, args.toString(), null, 0L, AuthResult.DENIED, "tool disabled")
            return error(id, -32601, "Tool '$name' is disabled")
        }
        val policy = telemetry.coveringPolicy(clientId, name, args)
        if (policy == null) {
            val summary = withContext(Dispatchers.IO) { registry?.consentSummary(name, args) }
            // A tool's own consent policy (its ToolDefinition's) governs its prompt, unless the server asks none at all.
            val mode = registry?.consentPolicy(name)?.takeIf { consentMode != ConsentMode.NEVER } ?: consentMode
            val decision = consentManager.requestConsent(
                name, clientId, summary ?: "Agent '$clientId' wants to run $name ${args}", mode, timeoutMs, true, args.toString(),
            )
            if (decision != ConsentDecision.ALLOW) {
                audit(clientId, "tools/call", name, args.toString(), null, System.currentTimeMillis() - started,
                    AuthResult.DENIED, "consent denied")
                return error(id, -32003, "The user denied $name")
            }
        }
        callStatus.update { ValueStateFlowValue(it.activeCalls + 1, name, it.lastError) }
        var failure: String? = null
        return try {
            val result = withContext(JsonParser.callingClient.asContextElement(clientId)) { callTool(name, args) }
            if (result.isError) failure = "$name: ${result.content.take(200)}"
            audit(clientId, "tools/call", name, args.toString(), result.content.take(200),
                System.currentTimeMillis() - started, if (result.isError) AuthResult.ERROR else AuthResult.OK,
                if (result.isError) result.content else policy?.let { "standing policy ${it.id}" })
            val content = JSONArray().put(JSONObject().put("type", "text").put("text", result.content))
            // An image result's image goes beside its text, base64 with its MIME type.
            result.image?.let { content.put(JSONObject().put("type", "image").put("data", it.base64).put("mimeType", it.mimeType)) }
            ok(id, JSONObject().put("content", content).put("isError", result.isError))
        } catch (e: Exception) {
            audit(clientId, "tools/call", name, args.toString(), null, System.currentTimeMillis() - started,
                AuthResult.ERROR, e.message)
            failure = "$name: ${e.message}"
            error(id, (e as? RpcException)?.code ?: -32603, "Tool failed: ${e.message}")
        } finally {
            callStatus.update { ValueStateFlowValue(it.activeCalls - 1, it.toolName, failure ?: it.lastError) }
        }
    }

    private suspend fun audit(
        clientId: String?, method: String, toolName: String?, argsJson: String?, summary: String?,
        durationMs: Long, outcome: AuthResult, errorMessage: String?,
    ) {
        try {
            auditDao?.insert(AuditEvent(0L, System.currentTimeMillis(), clientId, method, toolName, argsJson, summary,
                durationMs, outcome, errorMessage))
        } catch (e: Exception) {
            Log.w("McpServer", "audit write failed: " + e.message)
        }
    }

    private fun ok(id: Any, result: JSONObject) = JSONObject().put("jsonrpc", "2.0").put("id", id).put("result", result)

    private fun error(id: Any, code: Int, message: String) = JSONObject().put("jsonrpc", "2.0").put("id", id)
        .put("error", JSONObject().put("code", code).put("message", message))

    private fun readLine(input: InputStream): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return if (line.size() == 0) null else line.toString("UTF-8")
            if (b == '\n'.code) return line.toString("UTF-8").trimEnd('\r')
            line.write(b)
        }
    }

    private fun writeResponse(
        output: OutputStream, code: Int, reason: String, type: String, body: String?, sessionId: String? = null,
    ) {
        val headers = if (sessionId != null) listOf(Pair("Mcp-Session-Id", sessionId)) else emptyList()
        AndroidHelpers.writeHttpResponse(output,
            HttpResponseData(code, reason, (body ?: reason).toByteArray(Charsets.UTF_8), type, headers), true)
    }
}
