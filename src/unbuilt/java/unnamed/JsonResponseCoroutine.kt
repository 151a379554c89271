/*
 * Calls a SessionHost handler by kind; the JSON argument is never used.
 */
package unnamed

import org.json.JSONObject

internal class JsonResponseCoroutine(
    private val kind: Byte,
    private val handler: SessionHost,
) {
    suspend fun invoke(json: JSONObject): Any? =
        if (kind.toInt() == 0) handler.handleJsonResponse() else handler.handleJsonUpdate()
}
