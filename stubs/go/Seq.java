package go;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the gomobile runtime (go.Seq), written from what the bound packages call: touch,
 * the Proxy interface of objects held on the Go side, and the reference counts of those objects.
 * With no Go library behind it, the reference numbers only keep the proxies reachable.
 */
public final class Seq {
    private static final Map<Integer, Object> refs = new ConcurrentHashMap<>();

    private Seq() {
    }

    /** An object held on the Go side, named by its reference number. */
    public interface Proxy {
        int incRefnum();
    }

    /** Loads the runtime; nothing to load here. */
    public static void touch() {
    }

    public static void trackGoRef(int refnum, Proxy proxy) {
        refs.put(refnum, proxy);
    }

    public static void incGoRef(int refnum, Proxy proxy) {
        refs.put(refnum, proxy);
    }
}
