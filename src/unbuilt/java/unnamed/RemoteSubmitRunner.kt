package unnamed

import java.util.concurrent.CancellationException

/** Submits the values through [api]'s job; if that fails with an exception, runs a
 *  [SubmitFailureBlock] on [owner]'s task queue. */
class RemoteSubmitRunner(
    private val api: SessionStarter,
    private val key: String,
    private val code: Int,
    private val label: String,
    private val count: Int,
    private val retries: Int,
    private val timeoutMillis: Long,
    private val flags: Int,
    private val owner: CoroutineOwner,
) {
    suspend fun run() {
        try {
            api.job.handle(key, code, label, count, retries, timeoutMillis, flags)
            // On success this return skips the failure block.
            return
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // handled by the failure block below
        }
        // Reached only after a non-cancellation exception; the exception itself is not passed on.
        owner.taskQueue.submit(null, SubmitFailureBlock(owner, retries, null))
    }
}
