package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * RootFsHelper's name for SystemActionLauncher: kind 6 starts the root file daemon through the
 * device's su and returns its session.
 */
class ContextHolder2(private val appContext: Context, private val kind: Int) {
    fun openSession(): RootFsSession = SystemActionLauncher(appContext, kind.toByte()).produce() as RootFsSession

    companion object {
        /** The context the stream sources run their blocking calls in (the empty one). */
        @JvmField val instance: CoroutineContext = EmptyCoroutineContext

        /** LocalViewModelStoreOwner.current (null where no owner is provided), under the name the connections screen reads. */
        @JvmStatic
        fun current(composer: Composer): ViewModelStoreOwner? = ViewUtilsKt.currentOwner(composer)
    }
}
