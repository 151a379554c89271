/*
 * Runs a ChannelRunnerChild under a fresh ChildRunner context and delivers its outcome through
 * deferred, which callers await instead of collect's return.
 */
package unnamed

class ChannelRunner(
    val job: CancellableTask?,
    val producer: ValueProducer,
    val transform: ValueTransform,
) {
    val deferred = FailableDeferred()

    suspend fun collect() {
        // Both the result and any failure, cancellation included, go to the deferred
        try {
            val currentJob = job
            // An inactive job fails the deferred before any work starts, while a null job skips
            // this check.
            if (currentJob != null && !currentJob.isActive()) {
                throw currentJob.cancellationException()
            }
            val child = ChildRunner()
            val continuation = ChannelRunnerChild(this, null, 3)
            val result = CoroutineLauncher.withContext(child, continuation)
            deferred.complete(Pair(result, child))
        } catch (throwable: Throwable) {
            deferred.completeExceptionally(throwable)
        }
    }
}
