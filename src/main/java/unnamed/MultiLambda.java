package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function1;

/**
 * Each instance runs one behaviour, chosen by the byte in $id$, over the values it captured. Only
 * the kinds whose callers are in the build are here.
 * Kind 21: an Eternal Terminal session's disconnect callback (session id, ConnectionIdFactory,
 * session state): a clean end (the server ended the session) removes the session; otherwise it is
 * kept as DISCONNECTED.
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
                Log.d("EtSessionManager", "ET session " + sessionId + " disconnected \u2014 clean=" + clean
                        + ", server=" + session.serverHost + ":" + session.port);
                if (clean) {
                    manager.removeSession(sessionId);
                } else {
                    manager.setState(sessionId, ConnectionState3.DISCONNECTED);
                }
                return UnitHolder.INSTANCE;
            }
            default:
                throw new IllegalStateException("MultiLambda kind " + this.$id$ + " is not in the build");
        }
    }
}
