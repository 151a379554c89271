/*
 * Keeps a byte buffer and at most one listener per session, each in a concurrent map keyed by
 * session id. attachListener first replays a session's buffered bytes to a newly registered
 * listener and then records it; it does this under a per-session lock object that is created on
 * first use. removeEntry drops the lock, buffer and listener together. readTail and tailBytes read
 * the end of a buffer without taking the lock.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.Result.Failure;

public final class StreamBufferCache {
    public final ConcurrentHashMap buffers = new ConcurrentHashMap();
    public final ConcurrentHashMap listeners = new ConcurrentHashMap();
    public final ConcurrentHashMap locks = new ConcurrentHashMap();

    public static void attachListener(StreamBufferCache streamBufferCache, String sessionId, TriFunction triFunction) {
        streamBufferCache.getClass();
        sessionId.getClass();
        // computeIfAbsent hands concurrent callers for the same id one shared lock object, so
        // their attach blocks run one at a time.
        Object lock = streamBufferCache.locks.computeIfAbsent(sessionId, new FunctionDispatcher(new QueryDispatcher((byte) 10), (byte) 0));
        lock.getClass();
        synchronized (lock) {
            // Attaching the listener already registered does nothing, so it is not sent the
            // buffered bytes a second time.
            if (streamBufferCache.listeners.get(sessionId) != triFunction) {
                Base64Entry entry = (Base64Entry) streamBufferCache.buffers.get(sessionId);
                byte[] bytes = entry != null ? entry.toByteArray() : null;
                // An absent or empty buffer sends nothing, but the listener is still registered.
                if (bytes != null && bytes.length != 0) {
                    triFunction.write(bytes, 0, bytes.length);
                }
                streamBufferCache.listeners.put(sessionId, triFunction);
            }
        }
    }

    public final void removeEntry(String sessionId) {
        sessionId.getClass();
        // The lock is removed first. If one existed, the buffer and listener are cleared while
        // holding it, so an attachListener already inside that lock finishes before the entries
        // go.
        Object lock = this.locks.remove(sessionId);
        if (lock == null) {
            this.buffers.remove(sessionId);
            this.listeners.remove(sessionId);
        } else {
            synchronized (lock) {
                this.buffers.remove(sessionId);
                this.listeners.remove(sessionId);
            }
        }
    }

    public static String readTail(StreamBufferCache streamBufferCache, String sessionId) {
        streamBufferCache.getClass();
        sessionId.getClass();
        Object tail;
        try {
            Base64Entry entry = (Base64Entry) streamBufferCache.buffers.get(sessionId);
            if (entry == null) {
                return null;
            }
            byte[] bytes = entry.toByteArray();
            // Keeps at most the last 2048 bytes; for example, a 5000-byte buffer is decoded from
            // offset 2952, and a 100-byte buffer is decoded from offset 0.
            int start = Math.max(0, bytes.length - 2048);
            tail = new String(bytes, start, bytes.length - start, TextEncodings.DEFAULT);
        } catch (Throwable th) {
            // Any failure while reading or decoding is wrapped here and then treated as no text.
            tail = new Failure(th);
        }
        String text = (String) (tail instanceof Failure ? null : tail);
        // Text that is empty or only whitespace also returns null.
        if (text == null || StringUtils.isBlank(text)) {
            return null;
        }
        return text;
    }

    public final byte[] tailBytes(int maxBytes, String sessionId) {
        sessionId.getClass();
        Base64Entry entry = (Base64Entry) this.buffers.get(sessionId);
        if (entry == null) {
            return null;
        }
        byte[] bytes = entry.toByteArray();
        // When the buffer fits within maxBytes, the array from toByteArray is returned as is.
        // Otherwise only the last maxBytes bytes are copied; for example, 10 of 25 gives indexes
        // 15 to 24.
        if (bytes.length <= maxBytes) {
            return bytes;
        }
        return ArrayUtils.copyOfRange(bytes, bytes.length - maxBytes, bytes.length);
    }
}
