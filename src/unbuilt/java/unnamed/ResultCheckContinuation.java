/*
 * A suspend body that passes its resume result through AppUtils2.throwOnFailure and then returns
 * it unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultCheckContinuation extends SuspendLambdaBase2 {
    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils2.throwOnFailure(result);
        return result;
    }

    public ResultCheckContinuation(Continuation continuation) {
        super(continuation);
    }
}
