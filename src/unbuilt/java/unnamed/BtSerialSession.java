/*
 * Wraps a connected socket as a named serial session. The constructor takes the raw socket's input
 * and output streams, stores the initial handler and the listener, and creates a daemon reader
 * thread named after the session, which it does not start. write sends and flushes bytes and logs
 * failures instead of throwing them. close shuts the socket only once and clears both handlers.
 * The shared closed flag makes later writes do nothing.
 */
package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BtSerialSession implements Closeable {

    public final String name;
    public final Transport3 socket;
    public final ListenerWrapper listener;
    public final InputStream input;
    public final OutputStream output;
    /**
     * Volatile, so a new value, including the null written by close, is seen by other threads
     * without locking.
     */
    public volatile TriFunction handler;
    public volatile TriFunction pending;
    /**
     * Changes from false to true at most once. It gates write and makes close idempotent.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final Thread readThread;

    public BtSerialSession(String name, Transport3 socket, TriFunction initialHandler,
                           ListenerWrapper listener) {
        try {
            this.name = name;
            this.socket = socket;
            this.listener = listener;
            InputStream inputStream = socket.rawSocket.getInputStream();
            this.input = inputStream;
            OutputStream outputStream = socket.rawSocket.getOutputStream();
            this.output = outputStream;
            this.handler = initialHandler;
            // The task receives this session. Daemon status means an unfinished read loop does not
            // keep the JVM alive.
            Thread thread = new Thread(new TaskDispatcher(BtSerialSession.this, (byte) 9), "btserial-read-".concat(name));
            thread.setDaemon(true);
            this.readThread = thread;
        } catch (Throwable th) {
            // A failure while getting either stream propagates unchanged, checked exceptions
            // included, so no half-built session is returned.
            throw sneakyThrow(th);
        }
    }

    public final void write(byte[] bytes) {
        OutputStream os = this.output;
        // A write after close returns silently. If a close races past this check, the failed write
        // ends up in the catch below.
        if (this.closed.get()) return;
        try {
            os.write(bytes);
            os.flush();
        } catch (Exception e) {
            Log.d("BtSerialSession", "write failed for " + this.name + ": " + e.getMessage());
        }
    }

    @Override
    public final void close() {
        if (closed.compareAndSet(false, true)) {
            handler = null;
            pending = null;
            try {
                // Errors while closing are swallowed, because the session is already marked closed
                // and its handlers are cleared.
                socket.rawSocket.close();
            } catch (Throwable th) {
                // ignore
            }
        }
    }

    // Rethrows checked exceptions from the stream setup without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
