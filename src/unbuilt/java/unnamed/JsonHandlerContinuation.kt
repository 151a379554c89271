/*
 * Passes a JSON object to one handler method picked by mode and returns that method's result, with
 * any mode outside 0 to 3 going to handleEvent.
 */
package unnamed

import org.json.JSONObject

class JsonHandlerContinuation(private val handler: UiToolHandler, private val mode: Byte) {

    suspend fun invokeSuspend(json: JSONObject): Any? =
        when (mode.toInt()) {
            0 -> handler.handleRequest(json)
            1 -> handler.handleQuery(json)
            2 -> handler.handleUpdate(json)
            3 -> handler.handleCommand(json)
            else -> handler.handleEvent(json)
        }
}
