/*
 * Adapts a DataStore into a suspend function of one JSONObject. The variant byte picks a coroutine
 * block, which is built from the handler and the payload. The block runs on Dispatchers.IO through
 * withContext, so the caller suspends until it finishes and gets its result back.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Suspend lambda over a JSON payload for a DataStore; every variant runs
// its block with withContext(Dispatchers.IO) { ... }
// 1: JsonParseCoroutine
// 7: JsonRetryCoroutine
class JsonBatchContinuation(
    val handler: DataStore,
    val variant: Byte
) : suspend (JSONObject) -> Any? {

    override suspend fun invoke(json: JSONObject): Any? {
        return when (variant.toInt()) {
            1 -> {
                // JsonParseCoroutine
                withContext(Dispatchers.IO, JsonParseCoroutine(handler, json))
            }
            7 -> {
                // JsonRetryCoroutine
                withContext(Dispatchers.IO, JsonRetryCoroutine(json, handler, 3))
            }
            else -> {
                // withContext(Dispatchers.IO) { ... }
                val handlerCoroutine: suspend CoroutineScope.() -> Any? = when (variant.toInt()) {
                    // Any variant not named here, such as 11 or a negative byte, falls to the last
                    // branch, UsbRequestCoroutine with 4; variants 1 and 7 never get here, since
                    // the outer when takes them first.
                    0 -> UsbRequestCoroutine(json, handler, 3)
                    2 -> UsbRequestCoroutine(handler, json, 0)
                    3 -> UsbDeviceOpener(json, handler, 1)
                    4 -> UsbRequestCoroutine(handler, json, 2)
                    5 -> UsbDeviceOpener(json, handler, 0)
                    6 -> UsbRequestCoroutine(handler, json, 1)
                    8 -> MultiCaseSuspendLambda(handler, json)
                    9 -> JsonHandlerCoroutine(json, handler, 17)
                    10 -> JsonActionCoroutine(json, handler, 10)
                    else -> UsbRequestCoroutine(json, handler, 4)
                }
                withContext(Dispatchers.IO, handlerCoroutine)
            }
        }
    }
}
