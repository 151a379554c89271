/*
 * Coroutine block that adds a port forward. invoke builds a fresh copy through create and runs
 * that copy's invokeSuspend with the unit value. invokeSuspend checks the incoming result through
 * AppUtils2.throwIfError, then calls addPortForward on the view model's service with the session
 * record's id and the forward info. The scope, request and sink fields are fixed at construction,
 * and each copy carries them unchanged. Mode 0 and every other mode run the same steps; create
 * keeps mode 0 and turns any other into 1. The block has no suspension point and returns unit
 * directly.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class DispatchContinuation extends ContinuationImpl3 implements Function2 {
    public final byte mode;
    public final ConnectionsViewModel scope;
    public final SessionRecord request;
    public final PortForwardInfo sink;

    public DispatchContinuation(ConnectionsViewModel scope, SessionRecord request, PortForwardInfo sink, Continuation completion, byte mode) {
        // Arity 2 matches Function2, which takes the coroutine scope and the completion.
        super(2, completion);
        this.mode = mode;
        this.scope = scope;
        this.request = request;
        this.sink = sink;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        byte mode = this.mode;
        ConnectionsViewModel scope = this.scope;
        SessionRecord request = this.request;
        PortForwardInfo sink = this.sink;
        switch (mode) {
            case 0: {
                // Each run gets its own instance tied to the given completion; the passed value is
                // not used.
                DispatchContinuation task = new DispatchContinuation(scope, request, sink, completion, (byte) 0);
                return task;
            }
            default: {
                DispatchContinuation task = new DispatchContinuation(scope, request, sink, completion, (byte) 1);
                return task;
            }
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        byte mode = this.mode;
        UnitHolder unit = UnitHolder.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation completion = (Continuation) completionArg;
        switch (mode) {
            case 0:
                ((DispatchContinuation) create(coroutineScope, completion)).invokeSuspend(unit);
                return unit;
            default:
                ((DispatchContinuation) create(coroutineScope, completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte mode = this.mode;
        UnitHolder unit = UnitHolder.INSTANCE;
        PortForwardInfo sink = this.sink;
        SessionRecord request = this.request;
        ConnectionsViewModel scope = this.scope;
        switch (mode) {
            case 0: {
                // addPortForward runs only after AppUtils2.throwIfError returns for the resumed
                // result.
                AppUtils2.throwIfError(result);
                ConnectionService service = scope.service;
                long id = request.id;
                service.addPortForward(id, sink);
                return unit;
            }
            default: {
                AppUtils2.throwIfError(result);
                ConnectionService service = scope.service;
                long id = request.id;
                service.addPortForward(id, sink);
                return unit;
            }
        }
    }
}
