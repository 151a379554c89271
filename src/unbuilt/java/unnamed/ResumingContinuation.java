/*
 * Keeps the suspended state of SuspendHandler.handle: label, result, a saved text value and the
 * outer handler. Each resume calls handle with null arguments and this object as its continuation.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Continuation for {@link SuspendHandler#handle}; stores the resume result and re-enters the handler.
 */
public final class ResumingContinuation extends ContinuationImpl3 {
    /**
     * Not assigned anywhere in this class.
     */
    public String text;
    @Nullable
    public Object result;
    public int label;
    public final SuspendHandler outer;

    public ResumingContinuation(SuspendHandler outer, @Nullable ContinuationImpl3 completion) {
        super(completion);
        this.outer = outer;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // Sets the sign bit, following the Kotlin convention that marks a resumption.
        label |= Integer.MIN_VALUE;
        return outer.handle(null, null, this);
    }
}
