/*
 * Keeps one StateHolder4 per service id and launches its connect coroutine when the holder is
 * first created.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class TaskRegistry {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public final StateHolder4 getOrCreate(int timeoutMs, String serviceId, String pin) {
        ConcurrentHashMap map = this.cache;
        StateHolder4 ios = (StateHolder4) map.get(serviceId);
        if (ios == null) {
            StateHolder4 created = new StateHolder4();
            CoroutineLauncher.launch(created.scope, null, null, new ConnectCoroutine(created, pin, timeoutMs, null, (byte) 0), 3);
            // If two threads miss the cache at once, putIfAbsent keeps whichever holder was stored
            // first, and both callers return that one.
            ios = (StateHolder4) map.putIfAbsent(serviceId, created);
            if (ios == null) {
                ios = created;
            }
        }
        return ios;
    }
}
