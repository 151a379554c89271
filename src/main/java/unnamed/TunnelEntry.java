package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One local forward that a desktop tab holds open over an SSH session of a {@link SessionRepository}:
 * its key (the tab's profile), host (the id of the session it runs over), localPort, the handle its
 * lease releases, and closed, set once it has been torn down.
 */
public final class TunnelEntry {
    public final String key;
    public final String host;
    public final Integer localPort;
    public final Object handle;
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public TunnelEntry(String key, String host, Integer localPort, Object handle) {
        this.key = key;
        this.host = host;
        this.localPort = localPort;
        this.handle = handle;
    }

    /** The local ports this tunnel still forwards: its localPort until it has been torn down. */
    public List<Integer> getForwards() {
        return closed.get() || localPort == null ? List.of() : List.of(localPort);
    }
}
