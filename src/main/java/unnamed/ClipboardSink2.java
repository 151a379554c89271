package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/**
 * The terminal session over a BLE serial link: input goes out through the GATT controller's write
 * queue, notifications reach [first] (the terminal) and [second] when set. Closing, or a failure
 * of the link, releases the controller and tells [onClose] the session id, once.
 */
public final class ClipboardSink2 {
    public final String handle;
    public final GattController resource;
    public final TriFunction first;
    public volatile TriFunction second;
    public final Function1 onClose;
    /** Set once the session has ended; it is never reset. */
    public final AtomicBoolean started = new AtomicBoolean(false);

    public ClipboardSink2(String sessionId, GattController gatt, TriFunction transportIn, Function1 onClose) {
        this.handle = sessionId;
        this.resource = gatt;
        this.first = transportIn;
        this.onClose = onClose;
    }

    public final void write(byte[] data) {
        if (!started.get()) resource.enqueueWrite(data);
    }

    public final void sendInput(byte[] data) {
        write(data);
    }

    public final void close() {
        if (started.compareAndSet(false, true)) {
            resource.release();
            onClose.invoke(handle);
        }
    }
}
