package unnamed;

import android.util.Log;

import java.util.Map;

/**
 * A task run on the Eternal Terminal manager's ([ConnectionIdFactory]) background thread (kind 25):
 * it closes a session's ET connection and the SSH client the session was started over, on removal
 * and when the session's TCP connection dropped for good (the entry then stays DISCONNECTED).
 */
public final class ReaderTask implements Runnable {
    public final ConnectionIdFactory manager;
    public final SessionState3 session;
    public final byte kind;

    public ReaderTask(ConnectionIdFactory manager, SessionState3 session, byte kind) {
        this.manager = manager;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A kept entry holds the ET connection attached after the task's state was captured.
        SessionState3 current = (SessionState3) ((Map) manager.sessions.getValue()).get(session.sessionId);
        SessionState3 target = current != null ? current : session;
        try {
            if (target.etSession != null) {
                target.etSession.close();
            }
            if (target.sshClient != null) {
                target.sshClient.close();
            }
        } catch (Exception e) {
            Log.w("EtSessionManager", "Closing ET session " + session.sessionId + " failed: " + e.getMessage());
        }
    }
}
