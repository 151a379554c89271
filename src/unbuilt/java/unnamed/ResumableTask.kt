/*
 * Runs one suspending action on a ClusterScope: kind 0 awaits the session, and any other kind
 * executes a delayed action through the cluster client.
 */
package unnamed

class ResumableTask(
    @JvmField val scope: ClusterScope,
    @JvmField val kind: Byte,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        when (kind) {
            0.toByte() -> {
                val session = scope.session()
                return session.await()
            }
            else -> {
                val client = scope.client.value as ClusterClient
                return client.execute(DelayedActionCoroutine(3, null))
            }
        }
    }
}
