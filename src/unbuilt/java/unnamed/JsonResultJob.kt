package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Handles one JSON payload with [ServerContext]; kinds 0 and 1 run on the IO dispatcher.
 */
class JsonResultJob(
    private val processor: ServerContext,
    private val payload: JSONObject,
    private val kind: Byte,
) {
    /**
     * Any other kind calls processor.process directly, staying on the caller's dispatcher.
     */
    suspend fun run() =
        when (kind.toInt()) {
            0-> withContext(Dispatchers.IO) {
                CoroutineTask(payload, processor).run()
            }
            1-> withContext(Dispatchers.IO) {
                MultiStepContinuation(payload, processor, null, 19).run()
            }
            else->processor.process(payload)
        }
}
