/*
 * Lets a composition provide a ScopeRunner2 under sessionLocal, so that text input sessions
 * started from a modifier node run through that runner. With none provided, the session goes
 * straight to the platform services.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

val sessionLocal = CompositionKey({ null }, 1)

@Composable
internal fun ProvideSessionContent(content: @Composable () -> Unit) {
    val parent = sessionLocal.current
    // The runner is rebuilt only when the enclosing provider changes, while its state is set to
    // SuspendDispatcher on every recomposition.
    val interceptor = remember(parent) { ScopeRunner2(parent) }
    val interceptorScope = interceptor.state
    interceptorScope.value = SuspendDispatcher
    CompositionLocalProvider(
        sessionLocal provides interceptor,
        content = content,
    )
}

internal suspend fun establishTextInputSession(
    node: TextInputModifierNode,
    block: SessionBlock,
) {
    // The node must be attached to reach its platform services and composition locals; otherwise
    // this fails through Preconditions.
    if (node.node.isAttached) {
        val platformService = Boxing.platformServices(node)
        // This is null when no ProvideSessionContent encloses the node, because the key's default
        // factory yields null.
        val interceptor = Boxing.composeContext(node).compositionLocals[sessionLocal] as ScopeRunner2?

        startTextInputSession(
            platformService,
            interceptor,
            block,
        )
    } else {
        Preconditions
            .throwIllegalArgumentMessage("establishTextInputSession called from an unattached node")
    }
}

internal suspend fun startTextInputSession(
    platformService: PlatformServices,
    interceptor: ScopeRunner2?,
    block: suspend (Any?) -> Nothing,
) {
     if (interceptor != null) {
        interceptor.runInScope(platformService, block)
     } else {
         platformService.textInputSession(block)
     }
}
