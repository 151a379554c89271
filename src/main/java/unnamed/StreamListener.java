package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Response;
import okhttp3.WebSocketListener;

/**
 * Listens on the KVM stream socket: marks the stream open when it opens, and closed when it fails
 * or closes (a 401/403 reply flags an auth failure). Either outcome releases the opener's wait.
 */
public final class StreamListener extends WebSocketListener {
    public final KvmClient client;
    public final CountDownLatch openLatch;
    public final AtomicBoolean authFailed;

    public StreamListener(KvmClient client, CountDownLatch openLatch, AtomicBoolean authFailed) {
        this.client = client;
        this.openLatch = openLatch;
        this.authFailed = authFailed;
    }

    @Override
    public void onOpen(okhttp3.WebSocket webSocket, Response response) {
        client.streamOpen = true;
        openLatch.countDown();
    }

    @Override
    public void onFailure(okhttp3.WebSocket webSocket, Throwable t, Response response) {
        if (response != null && (response.code() == 401 || response.code() == 403)) authFailed.set(true);
        drop(webSocket);
        openLatch.countDown();
    }

    @Override
    public void onClosed(okhttp3.WebSocket webSocket, int code, String reason) {
        drop(webSocket);
    }

    /** Clears the client's socket only if it is still this one. */
    private void drop(okhttp3.WebSocket webSocket) {
        synchronized (client.streamLock) {
            WebSocket current = client.webSocket;
            if (current != null && current.call == webSocket) {
                client.webSocket = null;
                client.streamOpen = false;
            }
        }
    }
}
