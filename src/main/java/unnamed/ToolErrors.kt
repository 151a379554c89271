package unnamed

/** Fails an MCP tool call with a JSON-RPC error: [message] followed by the [hint] of what to do. */
object ToolErrors {
    fun fail(message: CharSequence, hint: String, code: Int): Nothing = throw RpcException(code, "$message$hint")
}
