/*
 * Wires up drag detection for one pointer-input scope: invoke builds four handler objects from the
 * state held here and passes them to BotDetector.detectDragGestures. The scroll state and the min
 * and max bounds go to several handlers, so those handlers all share the same objects during a
 * gesture. The start, move and end callbacks reach only the last handler.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerGestureHandler2 implements PointerInputEventHandler {
    public final View hostView;
    public final List pointerKeys;
    public final MapHolder startAnchor;
    public final MapHolder endAnchor;
    public final IntProperty scrollState;

    public final Callback1 onEnd;
    public final Callback1 onMove;
    public final ConnectionWrapper minBound;
    public final CoverageSpan dragState;
    public final ConnectionWrapper maxBound;
    public final Callback1 onStart;

    /**
     * Parameters arrive in a different order from the fields. The three callbacks become onStart,
     * onMove and onEnd, and the first ConnectionWrapper becomes minBound.
     */
    public PointerGestureHandler2(Callback1 function1, Callback1 function12, Callback1 function13, CoverageSpan coverageSpan, ConnectionWrapper connectionWrapper, ConnectionWrapper connectionWrapper2, IntProperty intProperty, MapHolder mapHolder, MapHolder mapHolder2, View view, List list) {
        this.dragState = coverageSpan;
        this.hostView = view;
        this.startAnchor = mapHolder;
        this.endAnchor = mapHolder2;
        this.scrollState = intProperty;
        this.minBound = connectionWrapper;
        this.maxBound = connectionWrapper2;
        this.pointerKeys = list;
        this.onStart = function1;
        this.onMove = function12;
        this.onEnd = function13;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation nf) {
        Object result = BotDetector.detectDragGestures(scope,
                new TaskAction(this.dragState, this.hostView, this.startAnchor, this.endAnchor, this.scrollState, this.minBound, (byte) 3),
                new DragHandler(this.scrollState, this.minBound, this.maxBound, (byte) 0),
                new DragHandler(this.scrollState, this.minBound, this.maxBound, (byte) 1),
                new ReorderableComposableLambda(this.onStart, this.onMove, this.onEnd, this.dragState, this.minBound, this.maxBound, this.scrollState, this.startAnchor, this.endAnchor, this.hostView, this.pointerKeys),
                nf);
        // Returns the suspension marker unchanged so the coroutine machinery can resume later; any
        // other result becomes Unit.
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : UnitHolder.INSTANCE;
    }
}
