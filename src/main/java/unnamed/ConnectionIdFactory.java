package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The Eternal Terminal session manager (start binding 49). Sessions live in a map held by a state
 * flow; every change publishes a new map through compare-and-set, and a removed session's
 * transport and SSH client are closed on one background thread.
 */
public final class ConnectionIdFactory {
    public final Context appContext;
    public final MutableStateFlow sessions;
    public final ExecutorService executor;

    public ConnectionIdFactory(Context context) {
        context.getClass();
        this.appContext = context;
        this.sessions = StateFlowKt.MutableStateFlow(Collections.emptyMap());
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 2));
    }

    /** Adds a CONNECTING session for the profile and returns its new id. */
    public final String create(String profileId, String label) {
        String sessionId = UUID.randomUUID().toString();
        SessionState3 session = new SessionState3(sessionId, profileId, label, ConnectionState3.CONNECTING, "", 0, "", "",
                null, null, null, null);
        Object current;
        do {
            current = sessions.getValue();
        } while (!sessions.compareAndSet(current, with((Map) current, sessionId, session)));
        return sessionId;
    }

    /** The SSH client of the first connected session of the profile that has one, or null. */
    public final Closeable findConnection(String profileId) {
        for (Object item : ((Map) sessions.getValue()).values()) {
            SessionState3 session = (SessionState3) item;
            if (session.profileId.equals(profileId) && session.status == ConnectionState3.CONNECTED && session.sshClient != null) {
                return session.sshClient;
            }
        }
        return null;
    }

    public final void setState(String sessionId, ConnectionState3 state) {
        Object current;
        Map updated;
        do {
            current = sessions.getValue();
            SessionState3 session = (SessionState3) ((Map) current).get(sessionId);
            updated = session == null ? (Map) current
                    : with((Map) current, sessionId, SessionState3.copy(session, state, null, 0, null, null, null, null, null, null, 4087));
        } while (!sessions.compareAndSet(current, updated));
    }

    /** Drops the session from the map, then closes its transport and SSH client off the caller's thread. */
    public final void removeSession(String sessionId) {
        SessionState3 session = (SessionState3) ((Map) sessions.getValue()).get(sessionId);
        if (session == null) {
            return;
        }
        Object current;
        Map updated;
        do {
            current = sessions.getValue();
            updated = new LinkedHashMap((Map) current);
            updated.remove(sessionId);
        } while (!sessions.compareAndSet(current, updated));
        executor.execute(new ReaderTask(this, session, (byte) 25));
    }

    public final void release(String sessionId) {
        removeSession(sessionId);
    }

    public final void disconnect(String sessionId) {
        removeSession(sessionId);
    }

    private static Map with(Map map, String sessionId, SessionState3 session) {
        if (map.isEmpty()) {
            return Collections.singletonMap(sessionId, session);
        }
        Map copy = new LinkedHashMap(map);
        copy.put(sessionId, session);
        return copy;
    }
}
