package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import sh.haven.app.MainActivity;

/**
 * The main window's effect on its active client (kind 5, keyed on the client's id): a client
 * that is set is shown over the screens, and none hides it. Kind 11 closes an SshTransport on its
 * dispatcher.
 */
public final class ClientHandler extends ContinuationImpl3 implements Function2 {
    public final MainActivity activity;
    public final byte kind;
    public final SshTransport transport;
    public final Throwable cause;

    public ClientHandler(MainActivity activity, Continuation continuation, byte kind) {
        super(2, continuation);
        this.activity = activity;
        this.kind = kind;
        this.transport = null;
        this.cause = null;
    }

    public ClientHandler(SshTransport transport, Throwable cause, Continuation continuation, byte kind) {
        super(2, continuation);
        this.activity = null;
        this.kind = kind;
        this.transport = transport;
        this.cause = cause;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        if (kind == 11) {
            return new ClientHandler(transport, cause, completion, kind);
        }
        return new ClientHandler(activity, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClientHandler) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwIfError(result);
        if (kind == 11) {
            // The first close cause stands: later writes fail with it, the queued ones now, and the
            // writer stops once its wakeups are closed.
            if (transport.getCloseCause() == null) {
                transport.setCloseCause(cause);
            }
            Throwable closeCause = transport.getCloseCause();
            transport.failQueued(closeCause);
            transport.getWakeups().close(null);
            return kotlin.Unit.INSTANCE;
        }
        ClientModel model = activity.getClientModel();
        model.state.setValue(model.activeClient.getValue() != null);
        return kotlin.Unit.INSTANCE;
    }
}
