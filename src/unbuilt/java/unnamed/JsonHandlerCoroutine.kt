/*
 * Variant 0 calls handleJson on the object, and any other variant calls processJson.
 */
package unnamed

import org.json.JSONObject

class JsonHandlerCoroutine(
    private val variant: Byte,
    private val handler: JsonHandler,
    private val json: JSONObject
) {
    suspend operator fun invoke() = when(variant.toInt()) {
        0 -> handler.handleJson(json)
        else -> handler.processJson(json)
    }
}
