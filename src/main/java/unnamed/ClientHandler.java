package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import sh.haven.app.MainActivity;

/**
 * The main window's effect on its active client (kind 5, keyed on the client's id): a client
 * that is set is shown over the screens, and none hides it.
 */
public final class ClientHandler extends ContinuationImpl3 implements Function2 {
    public final MainActivity activity;
    public final byte kind;

    public ClientHandler(MainActivity activity, Continuation continuation, byte kind) {
        super(2, continuation);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClientHandler(activity, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClientHandler) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwIfError(result);
        ClientModel model = activity.getClientModel();
        model.state.setValue(model.activeClient.getValue() != null);
        return kotlin.Unit.INSTANCE;
    }
}
