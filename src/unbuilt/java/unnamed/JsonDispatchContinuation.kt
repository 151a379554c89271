/*
 * Adapts a SerialBridgeManager into a suspend function of one JSONObject: variant 0 calls
 * dispatchJson, variants 1 to 5 run a block on Dispatchers.IO through withContext, and every other
 * byte calls dispatchBatch.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Suspend lambda over a JSON payload for a SerialBridgeManager, selected by variant:
// 0: dispatchJson(json)
// 1-5: withContext(Dispatchers.IO) { ... }
// 6: dispatchBatch(json)
class JsonDispatchContinuation(
    val handler: SerialBridgeManager,
    val variant: Byte
) : suspend (JSONObject) -> Any? {

    override suspend fun invoke(json: JSONObject): Any? {
        return when (variant.toInt()) {
            0 -> handler.dispatchJson(json)
            1 -> withContext(Dispatchers.IO, SerialJsonBlock(json, handler))
            2 -> withContext(Dispatchers.IO, SerialJsonBlock(handler, json, 1))
            3 -> withContext(Dispatchers.IO, SerialJsonBlock(handler, json, 0))
            4 -> withContext(Dispatchers.IO, SerialJsonHandler(json, handler, 1))
            // Any byte outside 0 to 5, such as 6 or -1, reaches dispatchBatch, which, like variant
            // 0, runs in the caller's context rather than on IO.
            5 -> withContext(Dispatchers.IO, SerialJsonTask(json, handler, 1))
            else -> handler.dispatchBatch(json)
        }
    }
}
