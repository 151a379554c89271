package unnamed

internal class ChildCancellation(
    private val collector: Finisher, private val jobHolder: BaseCancelable
) : SupportsScope {
    override val scope: CancelableTask
        get() = jobHolder

    suspend fun collect() {
        // Cancel every child first.
        jobHolder.children.forEach { it.cancel(null) }

        // Then cancel each child again and wait for it to finish.
        jobHolder.children.forEach {
            it.cancel(null)
            it.join()
        }

        // Runs only after every child has been cancelled and joined.
        collector.finish()
    }
}
