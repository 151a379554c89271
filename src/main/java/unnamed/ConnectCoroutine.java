/*
 * Runs, as a two-argument coroutine body, the connection of an app window's VNC client. invoke
 * builds a fresh instance through create and runs invokeSuspend once. That call wires an Animator2
 * and two VncEventHandler callbacks into a ModeController, stores the controller as the target's
 * job, and opens a Socket to objArg on port intArg. Success and failure reach the caller only
 * through the target's isLoading and error flows; invoke always returns the unit value.
 */
package unnamed;

import java.net.Socket;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * The kinds of the merged coroutine body that built parts use (the first commit's whole class,
 * with its other kinds, waits in src/unbuilt): kind 0 connects an app window's VNC client
 * (StateHolder4, target) to objArg:intArg.
 */
public final class ConnectCoroutine extends ContinuationImpl3 implements Function2 {
    /**
     * Selects the body invokeSuspend runs; only 0 is handled, and any other value throws
     * IllegalArgumentException.
     */
    public final byte kind;
    public final Object target;
    public final int intArg;
    public final Object objArg;

    public ConnectCoroutine(Object obj, String str, int i, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.target = obj;
        this.objArg = str;
        this.intArg = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Always builds kind 0, whatever this instance's kind, re-casting target to StateHolder4
        // and objArg to String; other types fail here with ClassCastException.
        return new ConnectCoroutine((StateHolder4) target, (String) objArg, this.intArg, continuation, (byte) 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        ConnectCoroutine connectCoroutine = (ConnectCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        connectCoroutine.invokeSuspend(unitHolder);
        return unitHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
        case 0:
            AppUtils2.throwOnFailure(obj);
            Animator2 animator2 = new Animator2((byte) 2);
            StateHolder4 stateHolder4 = (StateHolder4) this.target;
            animator2.pixelDepth = PixelDepth.BPP_24_TRUE;
            VncEventHandler vncEventHandler = new VncEventHandler(stateHolder4, (byte) 0);
            animator2.eventHandler = vncEventHandler;
            VncEventHandler vncEventHandler2 = new VncEventHandler(stateHolder4, (byte) 1);
            animator2.statusHandler = vncEventHandler2;
            // The controller becomes the target's job before the socket opens, so it stays there
            // even when the connect below fails.
            ModeController modeController = new ModeController(animator2);
            ((StateHolder4) this.target).job = modeController;
            try {
                String str = (String) this.objArg;
                int port = this.intArg;
                // A null host throws here, inside the try, so it is reported through the error
                // flow like any other connect failure.
                str.getClass();
                modeController.connect(new Socket(str, port), str);
                ((StateHolder4) this.target).isLoading.updateState(null, Boolean.TRUE);
            } catch (Exception e) {
                ValueStateFlow valueStateFlow = ((StateHolder4) this.target).error;
                String message = e.getMessage();
                // An exception without a message still leaves readable text in the error flow.
                if (message == null) {
                    message = "Failed to connect to the app window";
                }
                valueStateFlow.updateState(null, message);
            }
            return UnitHolder.INSTANCE;
        default:
            throw new IllegalArgumentException("ConnectCoroutine kind " + this.kind + " is not in the build");
        }
    }
}
