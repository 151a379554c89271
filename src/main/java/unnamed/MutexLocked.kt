package unnamed

import kotlinx.coroutines.sync.Mutex

/** [Mutex.isLocked] called as a function, as [SuspendingDensity] reads it. */
fun Mutex.isLocked(): Boolean = isLocked
