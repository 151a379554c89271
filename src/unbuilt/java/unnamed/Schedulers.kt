/*
 * Holds shared clock and scheduler values, builds an ILayoutTransport from scroll settings, and
 * runs a MultiTaskCoroutine scroll at default priority, returning the velocity reference's value
 * afterwards as a packed Offset.
 */
package unnamed

internal val mainClock = IdentityFloatMapper()
internal val defaultScheduler = CoroutineContextRef(1)
internal val ioScheduler = SchedulerSpec(1)

internal fun createTransport(
    state: ScrollTarget,
    orientation: Orientation,
    enabled: Boolean,
    reverseDirection: Boolean,
    runner: SessionRunner
): ModifierChain = ILayoutTransport(state, orientation, enabled, reverseDirection, runner)

internal suspend fun ScrollingNode.measureDelay(durationMillis: Long): Offset {
    val velocity = FloatRef()
    scroll(ScrollPriority.Default, MultiTaskCoroutine(this, durationMillis, velocity, null))
    return Offset(toPackedOffset(velocity.value))
}
