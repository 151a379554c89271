package unnamed

import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * [ActionSink] bound to a view, running in the coroutine scope it is given.
 */
class ViewEffectHost(
    view: AndroidComposeView,
    val owner: SessionOwner,
    scope: CoroutineScope,
) : ActionSink, CoroutineScope by scope {

    override val view: View = view

    /** Shared with every session block started by [collectInto]. */
    val pendingJob = AtomicReference<Any?>(null)

    /**
     * Declared Nothing: if the scoped block ever returns, Unreachable.fail() is reached.
     */
    override suspend fun collectInto(input: TypedInput): Nothing {
        val createSession = RequestHandler(input, this, 6)
        val runSession = HostSessionBlock(this, null, 3)
        // Both session blocks share pendingJob through this exclusive block.
        ScopeBuilders.scoped(ExclusiveSessionBlock(createSession, pendingJob, runSession, null, 13))
        Unreachable.fail()
    }
}
