package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2

/**
 * The app's preferences data store ("haven_preferences", start binding 2) as its readers use it:
 * androidx's DataStore of Preferences, whose update the store's wrapper (DataFlowWrapper) names
 * collect.
 */
interface FlowSource : DataStore<Preferences> {
    override val data: DataStream

    /**
     * Updates the stored preferences with [collector] (a suspend (Preferences) -> Preferences),
     * resuming [completion] with the preferences written.
     */
    fun collect(collector: Function2<*, *, *>, completion: ContinuationImpl3): Any?

    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            // A suspend function is a Function2 taking its continuation last.
            collect((transform as Any) as Function2<*, *, *>, StoreUpdateFrame(continuation))
        }

    /** Changes the stored preferences in place (androidx's Preferences edit). */
    suspend fun edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
        updateData { it.toMutablePreferences().apply { transform(this) } }
}

/** The store's data under the name its Kotlin readers call. */
fun FlowSource.getData(): DataStream = data
