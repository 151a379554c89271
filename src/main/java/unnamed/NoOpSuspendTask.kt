package unnamed

class NoOpSuspendTask {
    suspend operator fun invoke() {
        // This always throws NullPointerException and never returns normally.
        throw NullPointerException()
    }
}
