/*
 * Passes a JSON object to one of the api's handlers, chosen by the variant byte fixed at
 * construction; variant 4 instead runs a TunnelSessionCoroutine on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.withContext
import org.json.JSONObject

class JsonSuspendContinuation4(
    private val variant: Byte,
    private val api: JsonRemoteApi,
) {

    suspend fun invoke(json: JSONObject): Any? = when (variant.toInt()) {
        0 -> api.handle0(json)
        1 -> api.handle1(json)
        2 -> api.handle2(json)
        3 -> api.handle3(json)
        // This variant runs its work on the IO dispatcher
        4 -> withContext(IoDispatcher2.ioDispatcher) { TunnelSessionCoroutine(json, api).invoke() }
        5 -> api.handle5(json)
        6 -> api.handle6(json)
        7 -> api.handle7(json)
        8 -> api.handle8(json)
        9 -> api.handle9(json)
        10 -> api.handle10(json)
        else -> api.handle11(json)
    }
}
