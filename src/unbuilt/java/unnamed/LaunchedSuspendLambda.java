/*
 * One suspend lambda class with two behaviours, picked by kind. Kind 0 hands the host of a
 * HostResult to the action and returns the action's result. Kind 1 hands a KnownHostEntry to the
 * action and returns UnitHolder.INSTANCE. invoke goes through create, which builds a fresh
 * instance of the same kind holding the argument in result, then runs invokeSuspend on it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LaunchedSuspendLambda extends ContinuationImpl3 implements Function2 {
    public final byte kind;
    public final ResultCallback3 action;
    public Object result;

    /**
     * This parameter order sets kind 0; the other constructor swaps the order to set kind 1.
     */
    public LaunchedSuspendLambda(Continuation continuation, ResultCallback3 action) {
        super(2, continuation);
        this.kind = 0;
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        byte kind = this.kind;
        ResultCallback3 action = this.action;
        switch (kind) {
            case 0:
                // Keeps kind 0 by using the completion-first constructor; the default branch uses
                // the action-first one so the copy stays kind 1.
                LaunchedSuspendLambda hostLambda = new LaunchedSuspendLambda(completion, action);
                hostLambda.result = obj;
                return hostLambda;
            default:
                LaunchedSuspendLambda entryLambda = new LaunchedSuspendLambda(action, completion);
                entryLambda.result = obj;
                return entryLambda;
        }
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        byte kind = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (kind) {
            case 0:
                return ((LaunchedSuspendLambda) create((HostResult) obj, (Continuation) completion)).invokeSuspend(unitHolder);
            default:
                ((LaunchedSuspendLambda) create((KnownHostEntry) obj, (Continuation) completion)).invokeSuspend(unitHolder);
                // The value from invokeSuspend is dropped here, so kind 1 always yields unit.
                return unitHolder;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte kind = this.kind;
        ResultCallback3 action = this.action;
        switch (kind) {
            case 0:
                AppUtils2.throwIfError(obj);
                HostResult hostResult = (HostResult) this.result;
                hostResult.getClass();
                return action.invoke(((HostSource) hostResult).getHost());
            default:
                // The entry is read before throwIfError runs, whereas kind 0 checks the resumed
                // value first.
                KnownHostEntry knownHostEntry = (KnownHostEntry) this.result;
                AppUtils2.throwIfError(obj);
                action.invoke(knownHostEntry);
                return UnitHolder.INSTANCE;
        }
    }

    public LaunchedSuspendLambda(ResultCallback3 action, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.action = action;
    }
}
