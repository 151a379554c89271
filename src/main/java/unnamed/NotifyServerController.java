/*
 * Owns at most one NotifyBridgeServer and reports its state as JSON. ensureStarted creates and
 * starts the server on the first call under a private lock, then reuses it on later calls.
 * buildStatus combines fixed socket details with the server's current counters.
 */
package unnamed;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotifyServerController {
    /**
     * Null until the first successful ensureStarted, and only assigned while the lock is held.
     */
    public NotifyBridgeServer server;
    public final NotificationHelper config;
    public final Object lock;

    public NotifyServerController(NotificationHelper notificationHelper) {
        this.config = notificationHelper;
        this.lock = new Object();
    }

    /**
     * Each counter is read separately, so the values are not one atomic snapshot. The "clients"
     * key carries retryCount as written.
     */
    public static JSONObject buildStatus(NotifyBridgeServer notifyBridgeServer) throws JSONException {
        long i;
        long i2;
        long i3;
        long i4;
        JSONObject put = new JSONObject().put("running", true).put("socketName", "haven-notify").put("socketNamespace", "abstract").put("channel", "guest.notifications");
        i = notifyBridgeServer.postedCount.get();
        JSONObject put2 = put.put("posted", i);
        i2 = notifyBridgeServer.rateLimitedCount.get();
        JSONObject put3 = put2.put("rateLimited", i2);
        i3 = notifyBridgeServer.errorCount.get();
        JSONObject put4 = put3.put("errors", i3);
        i4 = notifyBridgeServer.retryCount.get();
        JSONObject put5 = put4.put("clients", i4);
        put5.getClass();
        return put5;
    }

    public final JSONObject ensureStarted() throws IOException, JSONException {
        JSONObject put;
        synchronized (this.lock) {
            NotifyBridgeServer existing = this.server;
            NotifyBridgeServer notifyBridgeServer;
            if (existing == null) {
                notifyBridgeServer = new NotifyBridgeServer(this.config);
                // If start throws, the field stays null, so the next call tries again with a new
                // server.
                notifyBridgeServer.start();
                this.server = notifyBridgeServer;
            } else {
                notifyBridgeServer = existing;
            }
            JSONObject b = buildStatus(notifyBridgeServer);
            // The extra key tells the caller whether this call started the server ("attached") or
            // found one already running ("alreadyRunning").
            String str = existing != null ? "alreadyRunning" : "attached";
            put = b.put(str, true);
        }
        put.getClass();
        return put;
    }
}
