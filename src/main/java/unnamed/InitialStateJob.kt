package unnamed

/**
 * Waits for the next event of the [EventPass.Initial] pass and returns it.
 */
class InitialStateJob {
    suspend fun EventAwaitScope.run(): Any? {
        // Suspends until the next Initial-pass event arrives.
        return awaitEvent(EventPass.Initial)
    }
}
