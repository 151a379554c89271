package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The Files, Mail and Text pages' effect (PageContentLambda cases 4-6; kind 1 the Files page's first argument, 2 its
 * second, 3 the Mail page's, 4 the Text page's), keyed on the argument the Connections page left in the pager's
 * holder for that page (TabSelectLambda): once the page has been composed with it, the holder is emptied, so the
 * argument is taken once and a later visit to the page does not act on it again.
 */
public final class StateSetterLambda extends ContinuationImpl3 implements Function2 {
    public final MutableState state;
    public final byte kind;

    public StateSetterLambda(MutableState state, Continuation continuation, byte kind) {
        super(2, continuation);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateSetterLambda(this.state, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StateSetterLambda) create(scope, (Continuation) continuation)).invokeSuspend(UnitHolder.INSTANCE);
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
