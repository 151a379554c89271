package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.CallableReference
import org.json.JSONObject

// The names ToolDefinition and HavenUiToolHandler write the MCP tool plumbing in, over the types
// the build's registry (JsonParser, McpToolProvider) and server (McpServer) use.

/** A tool's consent policy: the server's consent modes. */
typealias CallPolicy = ConsentMode
typealias ConsentPolicy = ConsentMode

/** A tool's MCP annotations (no tool here sets them). */
typealias ToolCategory = JSONObject

/** What a tool handler gives besides a JSONObject. */
typealias ToolResult = JsonConvertible

/** ToolDefinition's default executor (kind 2); no caller reads it. */
class DefaultToolExecutor(kind: Byte) :
    ValueProvider(0, CallableReference.NO_RECEIVER, ToolDefinition::class.java, "executor", "", 0, kind)

/** The frame of [ToolDefinition.execute] while its handler is suspended. */
class ToolCallFrame(@JvmField val owner: ToolDefinition, completion: Continuation<Any?>) : ContinuationFrame(completion) {
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.getOrThrow()
        label = label or Int.MIN_VALUE
        return owner.execute(JSONObject(), this)
    }
}

object ErrorLog {
    @JvmStatic
    fun error(vararg parts: String) {
        Log.e("McpTools", parts.joinToString(""))
    }
}

class TypeInfo(private val type: Class<*>) {
    fun simpleName(): String = type.simpleName

    companion object {
        @JvmStatic
        fun of(type: Class<*>) = TypeInfo(type)
    }
}

/** An image result: [textOverride] is its text part ([toJson]); the server sends the image beside it ([McpToolResult.image]). */
class ImageToolResult(
    @JvmField val base64: String,
    @JvmField val mimeType: String,
    @JvmField val textOverride: JSONObject,
) : ToolResult {
    override fun toJson(): JSONObject = textOverride
}

/** JSON-RPC error codes the tools answer with. */
object JsonRpcError {
    const val INVALID_PARAMS = -32602
    const val INTERNAL_ERROR = -32603
}

/** Fails the tool call with [code]; the server answers with it. */
fun rpcError(code: Int, message: String): Nothing = throw RpcException(code, message)

fun requireIntArg(name: String, args: JSONObject): Int {
    val value = args.opt(name)
    return (value as? Number)?.toInt() ?: (value as? String)?.toIntOrNull()
        ?: rpcError(JsonRpcError.INVALID_PARAMS, "$name is required and must be an integer")
}

fun jsonSchema(build: JSONObject.() -> Unit): JSONObject = JSONObject().apply(build)

fun emptyInputSchema(): JSONObject = jsonSchema {
    put("type", "object")
    put("properties", JSONObject())
}

object StandingPolicyRules {
    /** Tools no standing policy may cover: the policy tools, self-install and unpairing. */
    @JvmField
    val NEVER_COVERED = setOf(
        "create_standing_policy", "list_standing_policies", "revoke_standing_policy",
        "install_apk_from_backend", "unpair_mcp_client",
    )
}

/**
 * A provider that writes its tools as [ToolDefinition]s, served to the registry as an
 * [McpToolProvider]: each definition's description and schema listed, its handler run.
 */
interface ToolProvider : McpToolProvider {
    fun toolDefinitions(): Map<String, ToolDefinition>

    override fun toolSpecs(): List<ChatToolSpec> =
        toolDefinitions().map { (name, tool) -> ChatToolSpec(name, tool.name, tool.schema.toString()) }

    override suspend fun callTool(name: String, args: JSONObject): Any? {
        val tool = toolDefinitions()[name] ?: return null
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { c -> tool.execute(args, PassFrame(c)) }
        return when (result) {
            is ImageToolResult -> McpToolResult(result)
            is ToolResult -> result.toJson()
            else -> McpToolResult("$name gave no result", true)
        }
    }

    override fun consentSummary(name: String, args: JSONObject): String? = toolDefinitions()[name]?.mapper?.invoke(args)

    override fun consentPolicy(name: String): ConsentMode? = toolDefinitions()[name]?.policy
}

/** Hands a tool's result on to the suspended caller. */
internal class PassFrame(completion: Continuation<Any?>) : ContinuationFrame(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
