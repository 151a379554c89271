package unnamed;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.util.Log;

import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Runnable whose work is picked by kind. Kind 26 is the accept loop of a NotifyBridgeServer
 * (first) on its LocalServerSocket (second). The three-argument form is the back direction of a
 * desktop tunnel relay: it copies the far socket (first) into the accepted one (second).
 * Kind 25 is the cleanup of a mosh session (first, a SessionState9) removed from SessionManager2
 * under its id (second).
 */
public final class DelegateCompletion implements Runnable {
    public final Object first;
    public final Object second;
    public final byte kind;

    public DelegateCompletion(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** The relay's listener is not told anything by this direction; the forward one reports. */
    public DelegateCompletion(Object dst, Object rx, Object listener) {
        this(dst, rx, RELAY_BACK);
    }

    private static final byte RELAY_BACK = -1;

    @Override
    public final void run() {
        switch (this.kind) {
            case 26:
                acceptNotifications((NotifyBridgeServer) this.first, (LocalServerSocket) this.second);
                return;
            case 25:
                closeMoshSession((SessionState9) this.first, (String) this.second);
                return;
            case RELAY_BACK:
                relayBack((Socket) this.first, (Socket) this.second);
                return;
            default:
                return;
        }
    }

    /**
     * Serves one client at a time until the server stops. A client sends the title on the first
     * line and the body after it, closes its side, and reads back one JSON reply.
     */
    private static void acceptNotifications(NotifyBridgeServer server, LocalServerSocket serverSocket) {
        while (server.running) {
            LocalSocket client;
            try {
                client = serverSocket.accept();
            } catch (Exception e) {
                if (server.running) {
                    Log.w("HavenNotify", "accept failed: " + e.getMessage());
                    server.errorCount.incrementAndGet();
                }
                return;
            }
            try (LocalSocket socket = client) {
                // The waker's connections after stop() only end the loop.
                if (!server.running) {
                    return;
                }
                server.retryCount.incrementAndGet();
                JSONObject reply = deliver(server, NotifyBridgeServer.readRequestBody(socket.getInputStream()));
                OutputStream output = socket.getOutputStream();
                output.write((reply.toString() + "\n").getBytes(StandardCharsets.UTF_8));
                output.flush();
            } catch (Exception e) {
                server.errorCount.incrementAndGet();
                Log.w("HavenNotify", "notify request failed: " + e.getMessage());
            }
        }
    }

    /** Closes the session's transport, then the SSH client that started mosh-server. */
    private static void closeMoshSession(SessionState9 session, String sessionId) {
        try {
            if (session.moshSession != null) {
                session.moshSession.close();
            }
            if (session.sshClient != null) {
                session.sshClient.close();
            }
        } catch (Exception e) {
            Log.w("MoshSessionManager", "Closing mosh session " + sessionId + " failed: " + e.getMessage());
        }
    }

    /** A failed copy ends only this direction; the accepted socket's output is shut either way. */
    private static void relayBack(Socket dst, Socket rx) {
        try {
            CommonUtils.copyStream(dst.getInputStream(), rx.getOutputStream(), 8192);
        } catch (Exception e) {
            // the forward direction records failures
        } finally {
            try {
                rx.shutdownOutput();
            } catch (Exception e) {
                // already closed
            }
        }
    }

    private static JSONObject deliver(NotifyBridgeServer server, byte[] request) throws Exception {
        String text = new String(request, StandardCharsets.UTF_8);
        int newline = text.indexOf('\n');
        String title = (newline < 0 ? text : text.substring(0, newline)).trim();
        String body = newline < 0 ? "" : text.substring(newline + 1).trim();
        if (title.isEmpty()) {
            server.errorCount.incrementAndGet();
            return new JSONObject().put("ok", false).put("error", "empty title");
        }
        if (!server.postQueue.tryPost()) {
            server.rateLimitedCount.incrementAndGet();
            return new JSONObject().put("ok", false).put("error", "rate limited");
        }
        LoadResult result = server.notifier.showNotification(title, body);
        if (result instanceof Posted) {
            server.postedCount.incrementAndGet();
            return new JSONObject().put("ok", true).put("id", ((Posted) result).id);
        }
        if (result instanceof Failed) {
            server.errorCount.incrementAndGet();
            return new JSONObject().put("ok", false).put("error", ((Failed) result).error);
        }
        return new JSONObject().put("ok", false).put("error", "notifications are disabled");
    }
}
