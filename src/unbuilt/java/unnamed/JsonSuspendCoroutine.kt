/*
 * Picks a read on the JSON handler by mode: zero reads a payload, and every other mode value reads
 * an event.
 */
package unnamed

import org.json.JSONObject

private class JsonSuspendCoroutine(
    private val mode: Byte,
    private val source: JsonHandler
) {
    suspend fun read(json: JSONObject): Any? {
        return if (mode == 0.toByte()) {
            source.readPayload()
        } else {
            source.readEvent()
        }
    }
}
