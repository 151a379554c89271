package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that resolves [request] with the manager's resolver and then opens the
 * session for [target] with the resolved result.
 */
public fun SessionManager.openSessionTask(
    request: SessionRequest,
    target: SessionTarget,
    options: SessionOptions,
): suspend CoroutineScope.() -> Unit = {
    val resolved: ResolvedSession = resolver.resolve(request)
    open(target, options, request.name, resolved, null)
}
