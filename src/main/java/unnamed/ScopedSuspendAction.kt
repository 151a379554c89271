package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

/**
 * The update step the store's wrapper (DataFlowWrapper) hands on (kind 0, the one it builds): runs
 * the caller's transform, then freezes the preferences it returns, so that a caller keeping the
 * mutable preferences cannot change what the store holds.
 */
class ScopedSuspendAction(
    private val transform: Function2<*, *, *>,
    completion: Continuation<*>?,
    kind: Byte,
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        @Suppress("UNCHECKED_CAST")
        val transformed = (transform as suspend (Preferences) -> Preferences)(preferences)
        return transformed.toPreferences()
    }
}
