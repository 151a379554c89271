/*
 * Passes the threshold, transform and a ProgressCollector over progress and the drag scope to
 * ClickHandler.track.
 */
package unnamed

class ThresholdCollector(
    @JvmField val threshold: Float,
    @JvmField val transform: FloatUnaryFunction,
    @JvmField val progress: FloatRef,
) : suspend (DragScope) -> Unit {

    override suspend fun invoke(scope: DragScope) {
        ClickHandler.track(threshold, transform, ProgressCollector(progress, scope, 19))
    }
}
