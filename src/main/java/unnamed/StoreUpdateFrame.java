package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The frame FlowSource.updateData hands to collect: it resumes the caller with the preferences
 * the update wrote, or with the update's failure.
 */
final class StoreUpdateFrame extends ContinuationImpl3 {
    StoreUpdateFrame(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
