/*
 * Tracks a drag over laid-out content. onData stores the spec and, for attached coordinates,
 * reports a start to the DragRegistry and records the anchor and the content origin M(0L).
 * onWindowUpdate adds each delta and proposes a new anchor corrected for how far the content
 * origin moved. onOpen and onCancel report an end when tracked and restore both offsets to their
 * constructor value. Tracking is decided on every call by DragRegistries.isTracked with the
 * current minDistance value.
 */
package unnamed;

public final class DragGestureHandler implements StreamCallbacks {
    public final ValueSource minDistance;
    public final ValueSource stateSource;
    public final DragRegistry flingHandler;

    /**
     * The last position the registry accepted, combined with Offset.plus and Offset.minus.
     */
    public long anchorOffset;
    /**
     * The content origin M(0L) taken when anchorOffset was last set. It is used to subtract the
     * content's own movement from the drag.
     */
    public long startOffset;
    /**
     * The sum of deltas since the last accepted update. It returns to 0 on acceptance or on a
     * tracked onData.
     */
    public long accumulatedDelta;
    /**
     * Replaced on every onData and passed to both notifyStart and notifyUpdate.
     */
    public TextSpec contentCoordinates;

    public DragGestureHandler(ValueSource minDistance, ValueSource stateSource, DragRegistry flingHandler) {
        this.minDistance = minDistance;
        this.stateSource = stateSource;
        this.flingHandler = flingHandler;
        // Both offsets start from the same constant that onOpen and onCancel restore.
        anchorOffset = 9205357640488583168L;
        startOffset = 9205357640488583168L;
        accumulatedDelta = 0L;
        contentCoordinates = CryptoKind.FIRST_KIND;
    }

    @Override
    public final void onData(long position, TextSpec spec) {
        contentCoordinates = spec;
        LayoutCoordinates coordinates = (LayoutCoordinates) stateSource.get();
        if (coordinates != null) {
            // Unattached coordinates end the call before the tracking check, so accumulatedDelta
            // keeps its value. Null coordinates skip the start notice but still reach the check.
            if (!coordinates.isAttached()) {
                return;
            }
            TextSpec d1 = this.contentCoordinates;
            flingHandler.notifyStart(coordinates, position, d1, true);
            anchorOffset = position;
            startOffset = coordinates.M(0L);
        }
        long longValue = ((Number) minDistance.get()).longValue();
        // When tracked, a new gesture starts with no carried-over delta.
        if (DragRegistries.isTracked(flingHandler, longValue)) {
            accumulatedDelta = 0L;
            return;
        }
    }

    @Override
    public final void onOpen() {
        long longValue = ((Number) minDistance.get()).longValue();
        DragRegistry handler = flingHandler;
        // Only a tracked drag is reported as ended, but both offsets are reset either way.
        if (DragRegistries.isTracked(handler, longValue)) {
            handler.notifyEnd();
        }
        anchorOffset = 9205357640488583168L;
        startOffset = 9205357640488583168L;
    }

    @Override
    public final void onClose() {}

    @Override
    public final void onComplete() {}

    @Override
    public final void onWindowUpdate(long delta) {
        LayoutCoordinates coordinates = (LayoutCoordinates) stateSource.get();
        if (coordinates != null && coordinates.isAttached()) {
            long longValue = ((Number) minDistance.get()).longValue();
            DragRegistry handler = flingHandler;
            if (DragRegistries.isTracked(handler, longValue)) {
                // Deltas are summed first, so those from rejected proposals are still included in
                // the next one.
                accumulatedDelta = Offset.plus(accumulatedDelta, delta);
                long offset = Offset.minus(coordinates.M(0L), startOffset);
                // The proposal is anchor plus summed delta minus content shift. For example, on
                // one axis an anchor of 100, a summed delta of 20 and content moved by 5 give 115.
                long newAnchor = Offset.minus(Offset.plus(anchorOffset, accumulatedDelta), offset);
                // Only an accepted proposal moves the baseline: the anchor, the current origin and
                // a zeroed delta. On rejection all three stay and deltas keep adding up.
                if (handler.notifyUpdate(coordinates, newAnchor, anchorOffset, contentCoordinates, true)) {
                    anchorOffset = newAnchor;
                    startOffset = coordinates.M(0L);
                    accumulatedDelta = 0L;
                }
            }
        }
    }

    @Override
    public final void onCancel() {
        long longValue = ((Number) minDistance.get()).longValue();
        DragRegistry handler = flingHandler;
        if (DragRegistries.isTracked(handler, longValue)) {
            // Ends the drag the same way as onOpen.
            handler.notifyEnd();
        }
        anchorOffset = 9205357640488583168L;
        startOffset = 9205357640488583168L;
    }
}
