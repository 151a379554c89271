package unnamed

internal class DragTask(
    private val outer: PointerInput,
    private val previousOverScrollY: Float,
    private val scrollableState: OffsetAnimationSpec,
) {
    // Animates the current offset to the position of the target anchor, if that position is known
    suspend fun animateTo(scope: OffsetDragScope, anchors: OffsetAnchors, target: AnchorValue) {
        val targetOffset = anchors.positionOf(target)
        if (!targetOffset.isNaN()) {
            // A NaN current offset is treated as 0 so the animation starts from a finite value.
            var widthPx = if (outer.dragState.offset.isNaN()) 0f else outer.dragState.offset
            animate(widthPx, targetOffset, previousOverScrollY, scrollableState) { value, velocity ->
                scope.dragTo(value, velocity)
                widthPx = value
            }
        }
    }
}
