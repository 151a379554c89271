/*
 * A two-argument coroutine block that, when run in a scope, asks client.o for an int and returns
 * that int boxed. It passes client.o the fixed loopback address and 0, followed by its own host
 * and port. invoke runs a fresh copy built by create, not this instance. Both kind branches do the
 * same work.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PortCheckJob extends ContinuationImpl3 implements Function2 {
    public final byte kind;
    public final String host;
    public final int port;
    public final ep7 client;

    public PortCheckJob(ep7 session, String host, int port, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.client = session;
        this.host = host;
        this.port = port;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps client, host and port; kind 0 stays 0, and any other kind becomes 1.
        switch (this.kind) {
            case 0:
                return new PortCheckJob(this.client, this.host, this.port, continuation, (byte) 0);
            default:
                return new PortCheckJob(this.client, this.host, this.port, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        Object invokeSuspend;
        switch (this.kind) {
            case 0:
                invokeSuspend = ((PortCheckJob) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                break;
            default:
                invokeSuspend = ((PortCheckJob) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                break;
        }
        return invokeSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        switch (this.kind) {
            case 0:
                // The resumed value is checked first; it carries no data here, since invoke passes
                // Unit.
                ResultKt.throwOnFailure(obj);
                obj2 = new Integer(this.client.o("127.0.0.1", 0, this.host, this.port));
                break;
            default:
                ResultKt.throwOnFailure(obj);
                obj2 = new Integer(this.client.o("127.0.0.1", 0, this.host, this.port));
                break;
        }
        return obj2;
    }
}
