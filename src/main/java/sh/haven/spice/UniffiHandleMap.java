package sh.haven.spice;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Java objects handed to the native side as numbers: insert gives the handle, get and remove
 * look it up again.
 */
public final class UniffiHandleMap<T> {
    private final ConcurrentHashMap<Long, T> map = new ConcurrentHashMap<>();
    private final AtomicLong counter = new AtomicLong(0L);

    public final int getSize() {
        return map.size();
    }

    public final long insert(T obj) {
        long handle = counter.getAndAdd(1L);
        map.put(handle, obj);
        return handle;
    }

    public final T get(long handle) {
        T obj = map.get(handle);
        if (obj == null) {
            throw Spice_transportKt.rethrow(new InternalException("UniffiHandleMap.get: Invalid handle"));
        }
        return obj;
    }

    public final T remove(long handle) throws InternalException {
        T obj = map.remove(handle);
        if (obj == null) {
            throw new InternalException("UniffiHandleMap: Invalid handle");
        }
        return obj;
    }
}
