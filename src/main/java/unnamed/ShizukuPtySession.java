package unnamed;

import sh.haven.core.local.IShizukuPtyService;

/**
 * A PTY session opened through the Shizuku user service: the session id under which the service
 * keeps it, the holder of the bound service, and the service this session opened on.
 */
public final class ShizukuPtySession {
    public volatile IShizukuPtyService service;
    public final ShizukuServiceHolder connection;
    public final String sessionId;

    public ShizukuPtySession(ShizukuServiceHolder connection, String sessionId) {
        this.connection = connection;
        this.sessionId = sessionId;
    }
}
