/*
 * Compose pointer-input handler. On each invoke it reads the touch slop and density from the
 * pointer scope, then runs a new TrailTracker with those values and the stored callbacks through
 * AndroidHelpers.runWithContext. It keeps no state between invokes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class SwipeGestureHandler implements PointerInputEventHandler {
    public final LazyIntValue coroutineScope;
    public final ValueProducer dragStateHolder;
    public final ResultCallback3 startOffsetFn;
    public final CoroutineScope dispatcher;
    public final ResultCallback3 onDragStart;
    public final ResultCallback3 onDragEnd;

    public SwipeGestureHandler(final LazyIntValue coroutineScope, final ValueProducer dragStateHolder, final ResultCallback3 startOffsetFn, final CoroutineScope dispatcher, final ResultCallback3 onDragStart, final ResultCallback3 onDragEnd) {
        this.coroutineScope = coroutineScope;
        this.dragStateHolder = dragStateHolder;
        this.startOffsetFn = startOffsetFn;
        this.dispatcher = dispatcher;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
    }

    @Override
    public final Object invoke(final PointerInputScope certificateSource, final Continuation continuation) {
        // Read through NodeHelpers.getConfig on every invoke, so each run uses the scope's current
        // configuration.
        final float touchSlop = NodeHelpers.getConfig((PointerInputScope)certificateSource).config.getTouchSlop();
        ((PointerInputScope)certificateSource).getDensity();
        // Density times 200, for example 550 at density 2.75; passed to TrailTracker right after
        // dragStateHolder.
        final float n = ((PointerInputScope)certificateSource).getDensity() * 200.0f;
        final ResultCallback3 onDragEnd = this.onDragEnd;
        final LazyIntValue coroutineScope = this.coroutineScope;
        final ValueProducer dragStateHolder = this.dragStateHolder;
        final ResultCallback3 startOffsetFn = this.startOffsetFn;
        final CoroutineScope dispatcher = this.dispatcher;
        final ResultCallback3 onDragStart = this.onDragStart;
        // TrailTracker takes its arguments by position. touchSlop sits between coroutineScope and
        // dragStateHolder, and the scaled density follows dragStateHolder. Then come
        // startOffsetFn, dispatcher, onDragStart and onDragEnd, and a trailing null. Swapping the
        // same-typed callbacks still compiles.
        final Object runWithContext = AndroidHelpers.runWithContext(certificateSource, new TrailTracker(coroutineScope, touchSlop, dragStateHolder, n, startOffsetFn, dispatcher, onDragStart, onDragEnd, null), continuation);
        Object a;
        // COROUTINE_SUSPENDED goes back unchanged so the caller suspends; any finished result
        // becomes UnitResult.INSTANCE.
        if (runWithContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            a = runWithContext;
        }
        else {
            a = UnitResult.INSTANCE;
        }
        return a;
    }
}
