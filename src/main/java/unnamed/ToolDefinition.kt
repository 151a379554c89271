/*
 * A tool has a name, an input JSON schema, a call policy, an optional summary mapper, a category,
 * an enabled flag, an executor and a handler. execute runs the handler as a resumable suspending
 * call and turns its value into a tool result. The suspend-handler constructor passes mask 0x40.
 * That keeps the given policy and mapper, sets enabled to true (bit 0x20 clear) and uses
 * DefaultToolExecutor(2) as the executor. Both secondary constructors pass null as the category.
 */
package unnamed

import org.json.JSONObject

class ToolDefinition(
    @JvmField val name: String,
    @JvmField val schema: JSONObject,
    @JvmField val policy: CallPolicy,
    @JvmField val mapper: ((JSONObject) -> String)?,
    @JvmField val annotations: ToolCategory?,
    @JvmField val enabled: Boolean,
    @JvmField val executor: ValueProvider,
    @JvmField val handler: (Any?, Any?) -> Any?,
) {
    // bits of mask select the defaults for policy, mapper, enabled and executor
    constructor(
        name: String,
        schema: JSONObject,
        policy: CallPolicy?,
        mapper: ((JSONObject) -> String)?,
        executor: ValueProvider?,
        handler: (Any?, Any?) -> Any?,
        mask: Int,
    ) : this(
        name,
        schema,
        if ((mask and 4) != 0) CallPolicy.NEVER else policy!!,
        if ((mask and 8) != 0) null else mapper,
        null,
        (mask and 0x20) == 0,
        if ((mask and 0x40) != 0) DefaultToolExecutor(2.toByte()) else executor!!,
        handler,
    )

    /**
     * The shape HavenUiToolHandler writes its tools in: [description] is held in [name], the
     * suspend [handler] runs as the compiled handler, the executor takes its default.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        description: String,
        inputSchema: JSONObject,
        consent: CallPolicy = CallPolicy.NEVER,
        consentSummary: ((JSONObject) -> String)? = null,
        handler: suspend (JSONObject) -> Any?,
    ) : this(description, inputSchema, consent, consentSummary, null, handler as (Any?, Any?) -> Any?, 0x40)

    /**
     * The continuation is reused as the frame only when it is a ToolCallFrame whose label has the
     * sign bit set, which marks a resumption; the bit is cleared before dispatch. Otherwise a new
     * frame wraps the caller's continuation.
     */
    fun execute(input: JSONObject, continuation: ContinuationFrame): Any? {
        val frame: ToolCallFrame
        if (continuation is ToolCallFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label -= Int.MIN_VALUE
        } else {
            frame = ToolCallFrame(this, continuation)
        }
        var result = frame.result
        when (frame.label) {
            0 -> {
                Preconditions.throwIfError(result)
                frame.label = 1
                // The handler receives the input and the frame as its continuation. If it
                // suspends, the later resumption enters at label 1, with the handler's value in
                // frame.result.
                result = handler.invoke(input, frame)
                if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result
                }
            }
            1 -> Preconditions.throwIfError(result)
            else -> {
                Errors.throwError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // A ToolResult is passed through and a JSONObject is wrapped in StructuredData. Any other
        // value, null included, is logged with its type name and gives null.
        return when (result) {
            is ToolResult -> result
            is JSONObject -> StructuredData(result)
            else -> {
                ErrorLog.error("Tool handler returned ", if (result == null) "null" else TypeInfo.of(result.javaClass).simpleName(), ", expected JSONObject or ToolResult")
                null
            }
        }
    }
}
