package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The Terminal page's effect (PageContentLambda case 1; kind 3 its host argument, 4 its connection address),
 * keyed on the argument the Connections page left in the pager's holder (TabSelectLambda kinds 0 and 1): once
 * the page has been composed with it, the holder is emptied, so the argument is taken once.
 */
public final class ActionButtonLambda extends ContinuationImpl3 implements Function2 {
    public final MutableState state;
    public final byte kind;

    public ActionButtonLambda(MutableState state, Continuation continuation, byte kind) {
        super(2, continuation);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActionButtonLambda(this.state, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActionButtonLambda) create(scope, (Continuation) continuation)).invokeSuspend(UnitHolder.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwIfError(result);
        if (this.state.getValue() != null) {
            this.state.setValue(null);
        }
        return UnitHolder.INSTANCE;
    }
}
