package unnamed;

import android.net.LocalSocket;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The guest bridge's NMEA feed on a local socket: each connected subscriber has a bounded queue
 * of sentences (BoundedQueueState) that its writer drains; sequence counts the sentences offered.
 */
public final class LocalAbstractSocketTask {
    public volatile boolean active = true;
    public volatile boolean running = true;
    public final Subscribers subscribers = new Subscribers();
    public final AtomicLong sequence = new AtomicLong();

    /** The subscribers' queues. */
    public static final class Subscribers {
        public final CopyOnWriteArrayList<BoundedQueueState> clients = new CopyOnWriteArrayList<>();
    }

    /** Closes a subscriber's socket once its writer ends. */
    public void close(LocalSocket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already gone
        }
    }
}
