/*
 * Owns a local server socket bound to a fixed name in the abstract namespace, together with the
 * queue and counters shared with the thread that serves it. start binds the socket, marks the
 * server running and hands the socket to a daemon thread. stop clears running, closes the socket,
 * starts a separate wake thread and logs the totals. readRequestBody reads a whole request into
 * memory under a size cap.
 */
package unnamed;

import android.net.LocalServerSocket;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicLong;

public final class NotifyBridgeServer {
    public volatile boolean running;
    public LocalServerSocket serverSocket;
    public final NotificationHelper notifier;
    public final PostQueue postQueue;
    public final AtomicLong postedCount;
    /**
     * The counters are AtomicLong, so stop can read them from its own thread without a lock.
     */
    public final AtomicLong errorCount;
    public final AtomicLong retryCount;
    public final AtomicLong rateLimitedCount;
    public final String socketName;

    public NotifyBridgeServer(NotificationHelper havenNotifier) {
        this.notifier = havenNotifier;
        // getClass throws NullPointerException on a null notifier, after the field has already
        // been assigned.
        havenNotifier.getClass();
        this.postQueue = new PostQueue();
        this.socketName = "haven-notify";
        this.postedCount = new AtomicLong(0L);
        this.rateLimitedCount = new AtomicLong(0L);
        this.errorCount = new AtomicLong(0L);
        this.retryCount = new AtomicLong(0L);
    }

    public final void start() throws IOException {
        if (!this.running) {
            this.serverSocket = new LocalServerSocket(this.socketName);
            this.running = true;
            LocalServerSocket localSocket = this.serverSocket;
            // running is set before the thread starts, so the thread already sees true. Because it
            // is a daemon thread, it does not keep the process alive.
            Thread daemon = new Thread(new DelegateCompletion(this, localSocket, (byte) 26), "haven-notify-bridge");
            daemon.setDaemon(true);
            daemon.start();
            Log.i("HavenNotify", "notify guest bridge on abstract \\0" + this.socketName);
            return;
        }
        // Calling start again without stop fails with an illegal-state error instead of binding
        // the name a second time.
        StateChecks.throwIllegalStateMessage("already running");
    }

    public final void stop() {
        this.running = false;
        // Close errors are swallowed, so stop still clears the field, starts the wake thread and
        // logs. stop works even if start never ran, because a null socket is skipped.
        try {
            LocalServerSocket localServerSocket = this.serverSocket;
            if (localServerSocket != null) {
                localServerSocket.close();
            }
        } catch (Exception unused) {
        }
        this.serverSocket = null;
        Thread t = new Thread(new TaskRunnable(this, (byte) 5), "haven-notify-bridge-wake");
        t.setDaemon(true);
        t.start();
        long posted = this.postedCount.get();
        long limited = this.rateLimitedCount.get();
        long errors = this.errorCount.get();
        Log.i("HavenNotify", "notify guest bridge stopped (" + posted + " posted, " + limited + " rate-limited, " + errors + " errors)");
    }

    public static byte[] readRequestBody(InputStream inputStream) throws IOException, MessageException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[4096];
        int total = 0;
        while (true) {
            int read = inputStream.read(bArr);
            if (read < 0) break;
            total += read;
            // The cap is checked before each chunk is written. Chunks of 4096 then 258 bytes total
            // exactly 4354 and are kept, while 4096 then 259 throws without writing the second
            // chunk.
            if (total > 4354) {
                throw new MessageException("request too large (max 4354 bytes)");
            }
            byteArrayOutputStream.write(bArr, 0, read);
        }
        // Reading ends only at end of stream, so the peer must close its output before this method
        // can return.
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArray.getClass();
        return byteArray;
    }
}
