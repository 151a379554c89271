/*
 * Gives every name one ReentrantLock held in a static map, so each NamedLock created with the same
 * name shares that lock across the process. A debug logger for the name is created only when asked
 * for.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {
    public static final OrientationLookup registryLock = new OrientationLookup();
    /**
     * Entries are never removed, so the map keeps one lock for each distinct name used.
     */
    public static final LinkedHashMap locks = new LinkedHashMap();
    public final ReentrantLock lock;
    public final UsbHandle debugLogger;

    public NamedLock(String name, boolean enableLogger) {
        ReentrantLock reentrantLock;
        // Holding registryLock while the map is read and updated means two threads creating the
        // first lock for a name get the same object.
        OrientationLookup orientationLookup = registryLock;
        // one shared lock per name
        synchronized (orientationLookup) {
            LinkedHashMap linkedHashMap = locks;
            Object reentrantLock2 = linkedHashMap.get(name);
            if (reentrantLock2 == null) {
                reentrantLock2 = new ReentrantLock();
                linkedHashMap.put(name, reentrantLock2);
            }
            reentrantLock = (ReentrantLock) reentrantLock2;
        }
        this.lock = reentrantLock;
        // debugLogger stays null unless enableLogger is true.
        this.debugLogger = enableLogger ? new UsbHandle(name) : null;
    }
}
