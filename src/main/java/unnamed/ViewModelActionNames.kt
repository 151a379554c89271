package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

// Names the first commit's ViewModelAction (the connections screen's dialog actions over
// ConnectionsViewModel) uses; none stands in another file under this shape, so each is written
// from that caller.

/** The request in flight that the screen's sheet waits on (ViewModelAction 11 and 12 cancel its [job]). */
class ActiveRequest(@JvmField val job: Job)

/** A session the view model holds for a request in flight, let go ([release]) when the request is given up. */
fun interface PendingSession {
    fun release()
}

/** A transport a picked mosh or Eternal Terminal session holds open, closed ([disconnect]) when the pick is withdrawn. */
fun interface TransportSession {
    fun disconnect()
}

/** Kind 7: [session] let go; launched on the IO dispatcher by ViewModelAction 12. */
class SessionReleaseCoroutine(private val session: PendingSession?, completion: Any?, private val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        session?.release()
        return Unit
    }
}

/** Kinds 0 (mosh) and 1 (Eternal Terminal): [session] closed; launched on the IO dispatcher by ViewModelAction 13. */
class TransportCloseCoroutine(private val session: TransportSession?, completion: Any?, private val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        session?.disconnect()
        return Unit
    }
}

/**
 * The remote-session offer as ViewModelAction 13 (the session picker's dismiss) reads it: the
 * pending entry's [id] and its [transport] ("MOSH", "ET", else SSH). [ServerInfo] is one.
 */
open class SessionInfo(@JvmField val id: String, @JvmField val transport: String)

/** kotlinx.coroutines' CoroutineDispatcher under the code's name: every call hands on to [dispatcher]. */
class DispatcherBase(@JvmField val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}

/**
 * Kind 12 (ViewModelAction 1 and 4, the profile editor's second action): every profile's connect
 * state probed again from the live SSH clients ([ConnectionsViewModel.probeAll]).
 */
class RefreshCoroutine(private val viewModel: ConnectionsViewModel, completion: Any?, private val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        viewModel.probeAll()
        return Unit
    }
}

/**
 * kotlin.Result as ToastOrLinkAction kind 0 reads it: [value] the outcome's value, or on failure a
 * holder of its exception, which the static [exceptionOrNull] gives back (null for a success).
 */
class ResultOutcome(result: Result<Any?>) {
    @JvmField
    val value: Any? = result.fold({ it }, { Failed(it) })

    private class Failed(val exception: Throwable)

    companion object {
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? = (value as? Failed)?.exception
    }
}
