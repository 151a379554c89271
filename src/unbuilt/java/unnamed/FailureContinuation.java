/*
 * Suspend state for Broadcast.dispatch: label, result and failure persist across suspensions. Each
 * resume calls dispatch with null arguments and this object as its continuation.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.coroutines.Continuation;

/**
 * Continuation for {@link Broadcast#dispatch}; stores the resume result and re-enters it.
 */
public final class FailureContinuation extends ContinuationImpl3 {
    public int label;
    public Object result;
    public Throwable failure;

    public FailureContinuation(Continuation uCont) {
        super(uCont);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // Sets the sign bit, following the Kotlin state-machine convention that flags a resumed
        // call.
        this.label |= Integer.MIN_VALUE;
        return Broadcast.dispatch(null, null, null, this);
    }
}
