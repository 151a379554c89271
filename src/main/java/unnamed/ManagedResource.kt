package unnamed

import kotlinx.coroutines.runBlocking

/**
 * A running forward (the Kotlin shape the forwards implement; the Java shape of the first commit
 * waits in src/unbuilt): [count] is the local port it listens on, [fetchNext] tears it down, and
 * [close] runs that teardown to its end.
 */
interface ManagedResource : AutoCloseable {
    suspend fun fetchNext()

    val count: Int

    override fun close() {
        runBlocking { fetchNext() }
    }
}
