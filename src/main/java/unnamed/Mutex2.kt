package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock as withMutex

/** kotlinx's Mutex under the app's name, with its withLock as a member. */
class Mutex2 : Mutex by Mutex() {
    suspend inline fun <T> withLock(action: () -> T): T = withMutex(null, action)
}
