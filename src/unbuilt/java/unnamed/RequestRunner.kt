/*
 * Dispatches on kind to five branches: 0 runs a QuerySpec step on a cluster, 1 runs a block in a
 * child scope element, 2 loads a connection profile, 3 enqueues a sync task and waits, any other
 * kind delivers a session event.
 */
package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Runs the request step selected by [kind] on the captured [owner] and [request].
 */
suspend fun runRequest(kind: Byte, owner: Any?, request: Any?): Any? {
    return when (kind.toInt()) {
        0 -> {
            val spec = request as QuerySpec
            val cluster = owner as ClusterScope
            val step = ClusterStep(cluster, null, 0)
            val arguments = spec.arguments as List<*>?
            // Without arguments the step runs directly, otherwise through the cluster's executor.
            val result = if (arguments == null || arguments.isEmpty()) {
                cluster.execute(false, step)
            } else {
                cluster.executor().submit(BatchStep(cluster, step, spec, null))
            }
            cluster.resultMapper.map(result)
        }
        1 -> {
            val cluster = owner as ClusterScope
            // The parent element comes from the current coroutine context; when present it is
            // attached to the cluster before the child element wraps it.
            val parent = coroutineContext[ScopeKeys.SCOPE_ELEMENT] as ScopeElement?
            parent?.attach(cluster)
            val element = ScopeElement(parent, cluster)
            runInContext(element, ScopedBlock(cluster, request as suspend (Any?) -> Any?, null, null))
        }
        2 -> {
            val profile = owner as ConnectionProfile
            val repository = request as ProfileRepository
            val stored = repository.store.findProfile(profile.id)
            // A stored profile with the same id wins; the passed profile is used only when the
            // store has none.
            val current = stored ?: profile
            // With no loader the branch returns null without loading.
            val loader = repository.loader ?: return null
            loader.load(current)
        }
        3 -> {
            val controller = request as SyncController
            val job = controller.taskQueue.enqueue(block = SyncTask(controller, owner as SyncRequest, null, 11))
            // The caller waits for the enqueued task to finish, and the branch yields Unit rather
            // than a task result.
            job.join()
            Unit
        }
        else -> {
            val event = owner as SessionEvent
            val session = request as EventSession
            checkSession(session)
            // On an unstarted session only a StartEvent passes; any other event reports a state
            // error and yields null.
            if (!session.started && event !is StartEvent) {
                stateError(session, " is not started, call start() first")
                return null
            }
            val delivery = EventDelivery(event, null)
            if (!session.useQueue) {
                return session.runExclusive(SessionTask(session, delivery, null, 1))
            }
            // Queued sessions take the delivery later, so the result is still pending.
            session.queue.send(delivery)
            RequestStatus.PENDING
        }
    }
}
