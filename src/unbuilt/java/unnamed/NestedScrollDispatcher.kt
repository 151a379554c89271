package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches fling events to the parent of [preScroller], or to [postScroller] when it has none,
 * and provides the coroutine scope of the attached dispatcher.
 */
class NestedScrollDispatcher {
    var preScroller : ScrollNode? = null
    var postScroller : ScrollNode? = null
    var coroutineScope: CoroutineScope? = null

    var scopeProvider: ValueProducer = DispatchTask(this,25)

    /**
     * Dispatches a fling to the parent of [preScroller], or to [postScroller] when
     * [preScroller] has no parent.
     *
     * @param consumed how much fling velocity was already consumed
     * @param available how much fling velocity is available
     * @return the velocity reported by the receiver, or zero when there is none.
     */
    suspend fun dispatchPreFling(consumed: Velocity, available: Velocity): Velocity {
        // A parent of preScroller takes priority, and postScroller is asked only when preScroller
        // or its parent is null.
        val preFling =
            if (preScroller?.findParent() != null) preScroller?.findParent()?.preFling(consumed, available)?.value else postScroller?.preFling(consumed, available)?.value
        // A missing receiver or null value becomes zero velocity.
        return Velocity(preFling ?: 0L)
    }

    /**
     * Dispatches a fling to the parent of [preScroller].
     *
     * @param available how much fling velocity is available
     * @return the velocity reported by the parent, or zero when there is none.
     */
    suspend fun dispatchPostFling(available: Velocity): Velocity {
        // Unlike pre-fling, there is no fallback to postScroller, so without a parent this always
        // returns zero.
        val preScroll = preScroller?.findParent()?.postFling(available)?.value
        return Velocity(preScroll ?: 0L)
    }

    /**
     * The coroutine scope supplied by [scopeProvider]; throws if no dispatcher is attached.
     */
    val scope: CoroutineScope get() = scopeProvider.produce() as CoroutineScope? ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")


}
