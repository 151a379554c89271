/*
 * Maps a byte index to one handler operation and returns that operation's result, which is usually
 * a JSON object. Most indexes delegate straight to a handler method. Index 0 and every unmatched
 * index are moved onto IoDispatcher2.c first. Indexes 12 and 13 are handled here: each reads the
 * handler's pending prompt state, checks the arguments, and dispatches an answer action. Each then
 * returns a JSON object describing what was sent.
 */
package unnamed

import kotlinx.coroutines.withContext
import org.json.JSONObject

// Runs the tool selected by toolIndex with the given JSON arguments and returns its result.
internal class ToolInvocationCoroutine(
    private val handler: ProfileRepository3,
    private val toolIndex: Byte,
) : suspend (JSONObject) -> Any? {

    override suspend operator fun invoke(arguments: JSONObject): Any? = when (toolIndex) {
        0.toByte() -> withContext(IoDispatcher2.c) {
            ToolIoTask(arguments, handler, 0).invoke()
        }
        1.toByte() -> handler.runTool1(arguments)
        2.toByte() -> handler.runTool2(arguments)
        3.toByte() -> handler.closeTab(arguments)
        4.toByte() -> handler.runTool3(arguments)
        5.toByte() -> handler.runTool4(arguments)
        6.toByte() -> handler.runTool5(arguments)
        7.toByte() -> handler.runTool6(arguments)
        8.toByte() -> handler.runTool7(arguments)
        9.toByte() -> handler.runTool8(arguments)
        10.toByte() -> handler.runTool9(arguments)
        11.toByte() -> handler.runTool10(arguments)
        12.toByte() -> {
            // A single snapshot of the pending prompt is taken; when none is pending, the result
            // is an "answered" false object with a note, not an exception.
            val pendingAuth = handler.authPrompt.pending.state.value
            if (pendingAuth == null) {
                JsonBuilder.flagWithNote(
                    "answered",
                    "note",
                    "No auth prompt is pending. Start a connect with connect_profile first.",
                    false
                )
            } else {
                // optString gives an empty string for a missing key, so require rejects both a
                // missing and an empty password with an IllegalArgumentException.
                val password = arguments.optString("password").also {
                    require(it.isNotEmpty()) { "password required" }
                }
                // A blank or absent username is passed on as null.
                val username = arguments.optString("username").ifBlank { null }
                val remember = arguments.optBoolean("rememberPassword", false)
                handler.actions.dispatch(AuthPromptAnswer(password, username, remember))
                val obj = JSONObject()
                obj.put("answered", true)
                // The profile id comes from the snapshot read before dispatching, not from the
                // arguments.
                obj.put("profileId", pendingAuth.profileId)
                obj.put(
                    "note",
                    "Answer dispatched. get_pending_auth_prompt clears on success and re-surfaces on a wrong secret; confirm with list_sessions."
                )
                obj
            }
        }
        13.toByte() -> {
            val picker = handler.sessionPicker.pending.state.value
            if (picker == null) {
                JsonBuilder.flagWithNote(
                    "answered",
                    "note",
                    "No session picker is pending. connect_profile (without sessionName) to a session-manager profile that has existing sessions surfaces it.",
                    false
                )
            } else {
                val profileId = picker.sessionId
                val existing = picker.sessionNames
                val createNew = arguments.optBoolean("createNew", false)
                val name = arguments.optString("sessionName").ifBlank { null }
                // A null attach value means a new session; when createNew is true, any sessionName
                // is ignored.
                val attach: String? = if (createNew) {
                    null
                } else {
                    if (name == null) {
                        // -32602 is the JSON-RPC invalid-params error code, used for both argument
                        // errors below.
                        throw JsonRpcException(
                            -32602,
                            "pass sessionName=<existing> (from get_pending_session_picker) or createNew=true"
                        )
                    }
                    // For example, sessionName "work" with existing names ["main"] and createNew
                    // false throws, and the message lists the existing names.
                    if (name !in existing) {
                        throw JsonRpcException(
                            -32602,
                            "sessionName \"$name\" is not in the picker ($existing); pass createNew=true to make a new one"
                        )
                    }
                    name
                }
                handler.actions.dispatch(SessionPickerAnswer(profileId, attach))
                val obj = JSONObject()
                obj.put("answered", true)
                obj.put("sessionId", profileId)
                // A null attach is reported as "(new session)" so the field always holds a string.
                obj.put("attached", attach ?: "(new session)")
                obj.put(
                    "note",
                    "Attach dispatched via onSessionSelected. Confirm with list_sessions / read_terminal_snapshot."
                )
                obj
            }
        }
        14.toByte() -> handler.runTool11(arguments)
        else -> withContext(IoDispatcher2.c) {
            SuspendBlock3(arguments, handler, 9).invoke()
        }
    }
}
