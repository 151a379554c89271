/*
 * Stores the locals of a suspended LauncherAppsWrapper.runGesture call, plus its result and label.
 * invokeSuspend saves the result, sets the sign bit of label and calls runGesture again with this
 * continuation, passing null or zero for the other arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendContinuation5 extends ContinuationImpl3 {

    public Function2 gesture;

    public LongValueHolder flingState;

    public CoroutineScope scope;

    public AuthHandle anchors;

    public Object result;

    public int label;

    public PointSample decay;

    public float offset;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LauncherAppsWrapper.runGesture(null, 0L, 0, null, this);
    }

    public SuspendContinuation5(Continuation completion) {
        super(completion);
    }
}
