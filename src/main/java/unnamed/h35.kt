package unnamed

import kotlinx.coroutines.sync.Mutex

/** kotlinx's Mutex under another of the app's names; h, g and a are tryLock, unlock and lock. */
class h35 : Mutex by Mutex() {
    fun h(): Boolean = tryLock(null)

    fun g(owner: Any?) = unlock(owner)

    suspend fun a() = lock(null)
}
