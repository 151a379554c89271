package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function1;

/**
 * Each instance runs one behaviour, chosen by the byte in $id$, over the values it captured. Only
 * the kinds whose callers are in the build are here.
 * Kind 21: an Eternal Terminal session's disconnect callback (session id, ConnectionIdFactory,
 * session state): a clean end (the server ended the session) removes the session; otherwise it is
 * kept as DISCONNECTED and its ET connection and SSH client are closed on the manager's thread.
 */
public final class MultiLambda implements Function1 {
    public final byte $id$;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiLambda(Object first, Object second, Object third, byte id) {
        this.$id$ = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id$) {
            case 21: {
                String sessionId = (String) this.first;
                ConnectionIdFactory manager = (ConnectionIdFactory) this.second;
                SessionState3 session = (SessionState3) this.third;
                boolean clean = (Boolean) obj;
                Log.d("EtSessionManager", "ET session " + sessionId + " disconnected (clean=" + clean + ") \u2014 TCP drop terminal; user must reconnect manually");
                // A clean disconnect removes the session entirely. Any other disconnect keeps
                // it, marks it DISCONNECTED and hands a task to the executor.
                if (clean) {
                    manager.removeSession(sessionId);
                } else {
                    manager.setState(sessionId, ConnectionState3.DISCONNECTED);
                    manager.executor.execute(new ReaderTask(manager, session, (byte) 25));
                }
                return UnitHolder.INSTANCE;
            }
            default:
                throw new IllegalStateException("MultiLambda kind " + this.$id$ + " is not in the build");
        }
    }
}
