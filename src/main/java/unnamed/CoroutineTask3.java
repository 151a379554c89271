package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The VNC event handler's key task (the StateHolder4 branch of the waiting CoroutineTask3.kt):
 * sends keysym pressed or released on the client's connection, under its lock.
 */
public final class CoroutineTask3 extends ContinuationImpl3 implements Function2 {
    public final StateHolder4 holder;
    public final int keysym;
    public final boolean down;

    public CoroutineTask3(StateHolder4 holder, int keysym, boolean down, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.keysym = keysym;
        this.down = down;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new CoroutineTask3(holder, keysym, down, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CoroutineTask3) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtilsKt.throwIfError(result);
        ModeController controller = holder.job;
        if (controller != null) {
            controller.lock.lock();
            try {
                VncConnection connection = controller.connection;
                if (connection != null) {
                    connection.update(keysym, down);
                }
            } finally {
                controller.lock.unlock();
            }
        }
        return Unit.INSTANCE;
    }
}
