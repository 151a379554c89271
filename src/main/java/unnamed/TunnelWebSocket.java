/*
 * Adapts a web socket opened through HttpClient into a StreamConnection with blocking streams.
 * Reads come from a 65536-byte PipedInputStream connected to pipeOut, and writes go to a
 * BridgeOutputStream bound to this object. connect opens the socket with a
 * TunnelWebSocketListener, waits on openLatch and rethrows any error found in openError. close
 * runs its teardown only once, then notifies onClosed.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TunnelWebSocket implements StreamConnection {
    public static final List passthroughHeaders = AndroidHelpers.listOfAll("cf-ray", "cf-mitigated", "Server", "WWW-Authenticate", "Location");
    /**
     * Volatile, so a read on another thread sees the value that close sets.
     */
    public volatile boolean closed;
    public final String url;
    public final ListenerWrapper onClosed;
    public final PipedOutputStream pipeOut;
    public final PipedInputStream pipeIn;
    public final CountDownLatch openLatch = new CountDownLatch(1);
    public final AtomicReference openError = new AtomicReference(null);
    public final AtomicReference socket = new AtomicReference(null);
    /** The open web socket under the name the listener stores it by (the same reference as socket). */
    public final AtomicReference tag = socket;
    public final PipedInputStream inputStream;
    public final BridgeOutputStream outputStream;

    public TunnelWebSocket(String str, ListenerWrapper listenerWrapper) {
        try {
            // Throws NullPointerException when no URL is given, before any pipe is created.
            str.getClass();
            this.url = str;
            this.onClosed = listenerWrapper;
            this.pipeOut = new PipedOutputStream();
            // Connecting the pipe can throw the checked IOException; the catch below passes it on
            // unwrapped through rethrow.
            this.pipeIn = new PipedInputStream(this.pipeOut, 65536);
            this.inputStream = this.pipeIn;
            this.outputStream = new BridgeOutputStream(this, (byte) 7);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void connect(HttpClient httpClient, PreparedRequest preparedRequest, int i) {
                try {
                    httpClient.openWebSocket(preparedRequest, new TunnelWebSocketListener(this));
                    // A timeout of zero or less falls back to 30000 ms: for example, i = 0 waits
                    // 30000 ms and i = 5000 waits 5000 ms.
                    long j = i > 0 ? i : 30000;
                    boolean zAwait = this.openLatch.await(j, TimeUnit.MILLISECONDS);
                    // The stored error is checked before the wait result, so an error recorded
                    // during the wait is thrown even when the wait also timed out.
                    Throwable th = (Throwable) this.openError.get();
                    if (th != null) {
                        throw th;
                    }
                    // On timeout the connection is closed first, so the pipes are shut and
                    // onClosed has run before the failure message with the wait time is raised.
                    if (!zAwait) {
                        close();
                        Unreachable.fail("Cloudflare Tunnel WebSocket open timed out after " + j + "ms");
                    }
                } catch (Throwable th2) {
                    throw rethrow(th2);
                }
    }

    @Override
    public final void close() {
                // The check and the set happen under the monitor, so only the first caller
                // continues and any later call returns at once.
                synchronized (this) {
                    if (this.closed) {
                        return;
                    }
                    this.closed = true;
                }
                // Taking the socket out with getAndSet(null) means it is closed through this path
                // at most once, and later reads find null.
                WebSocket webSocket = (WebSocket) this.socket.getAndSet(null);
                if (webSocket != null) {
                    try {
                        // Status 1000 is the web socket normal-closure code. Failures are ignored
                        // so that both pipes still close and onClosed still runs.
                        webSocket.close(1000, null);
                    } catch (Throwable unused) {
                    }
                }
                try {
                    this.pipeOut.close();
                } catch (Throwable unused2) {
                }
                try {
                    this.pipeIn.close();
                } catch (Throwable unused3) {
                }
                // Runs after both pipes are closed and at most once per object, because of the
                // guard above.
                this.onClosed.invoke(this);
    }

    @Override
    public final InputStream getInputStream() {
        return this.inputStream;
    }

    @Override
    public final OutputStream getOutputStream() {
        return this.outputStream;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
