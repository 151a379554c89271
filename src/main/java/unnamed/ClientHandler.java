package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ru.nsk.kstatemachine.statemachine.BuildingStateMachine;

import sh.haven.app.MainActivity;

/**
 * The main window's effect on its active client (kind 5, keyed on the client's id): a client
 * that is set is shown over the screens, and none hides it. Kind 11 closes an SshTransport on its
 * dispatcher. Kind 26 builds an ExclusiveRunner's SFTP state machine (SftpMachine) on the machine
 * it gets as its receiver. Kind 0 is the Keys screen's certificate-file effect (keyed on the key id
 * waiting for one): while the state holds an id, the open-document launcher opens for any file.
 */
public final class ClientHandler extends ContinuationImpl3 implements Function2 {
    public final MainActivity activity;
    public final byte kind;
    public final SshTransport transport;
    public final Throwable cause;
    public final ExclusiveRunner runner;
    public final BuildingStateMachine machine;
    public final MutableState pendingState;
    public final ActionCallbacks launcher;
    private boolean defined;

    public ClientHandler(MainActivity activity, Continuation continuation, byte kind) {
        super(2, continuation);
        this.activity = activity;
        this.kind = kind;
        this.transport = null;
        this.cause = null;
        this.runner = null;
        this.machine = null;
        this.pendingState = null;
        this.launcher = null;
    }

    public ClientHandler(MutableState pendingState, ActionCallbacks launcher, Continuation continuation, byte kind) {
        super(2, continuation);
        this.activity = null;
        this.kind = kind;
        this.transport = null;
        this.cause = null;
        this.runner = null;
        this.machine = null;
        this.pendingState = pendingState;
        this.launcher = launcher;
    }

    public ClientHandler(ExclusiveRunner runner, byte kind) {
        this(runner, null, null, kind);
    }

    public ClientHandler(ExclusiveRunner runner, BuildingStateMachine machine, Continuation continuation, byte kind) {
        super(2, continuation);
        this.activity = null;
        this.kind = kind;
        this.transport = null;
        this.cause = null;
        this.runner = runner;
        this.machine = machine;
        this.pendingState = null;
        this.launcher = null;
    }

    public ClientHandler(SshTransport transport, Throwable cause, Continuation continuation, byte kind) {
        super(2, continuation);
        this.activity = null;
        this.kind = kind;
        this.transport = transport;
        this.cause = cause;
        this.runner = null;
        this.machine = null;
        this.pendingState = null;
        this.launcher = null;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        if (kind == 11) {
            return new ClientHandler(transport, cause, completion, kind);
        }
        if (kind == 26) {
            return new ClientHandler(runner, (BuildingStateMachine) value, completion, kind);
        }
        if (kind == 0) {
            return new ClientHandler(pendingState, launcher, completion, kind);
        }
        return new ClientHandler(activity, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        if (kind == 26) {
            // Kind 26's receiver is the machine being built, no CoroutineScope.
            return ((ClientHandler) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
        return ((ClientHandler) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwIfError(result);
        if (kind == 26) {
            // Defining the states does not suspend; should it, the resumption only finishes.
            if (defined) {
                return kotlin.Unit.INSTANCE;
            }
            defined = true;
            return SftpMachine.define(machine, runner, this);
        }
        if (kind == 0) {
            if (pendingState.getValue() != null) {
                launcher.launch(new String[]{"*/*"});
            }
            return kotlin.Unit.INSTANCE;
        }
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
