package unnamed

import kotlinx.coroutines.flow.Flow

/** An observed query's flow as HavenApp takes it (the saved profiles, again on every change). */
class ChatQuery<T>(@JvmField val source: Flow<T>) : Flow<T> by source
