package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A node's state for MultiFunction's kinds 21 and 22: the pending handler pair and callback, the
 * scheduled work, and the entries cached per ruler with the list that tracks those rulers.
 */
public class SessionState12 {
    /** The rulers an entry is tracked under. */
    public interface Items {
        void removeItem(LineOffsetCalculator item);
    }

    public boolean closed;
    public Object pendingFirst;
    public Object pendingSecond;
    public Function1 pendingCallback;
    public Map cache;
    public Items helper;
    public CacheEntry2 entry;
    public SessionNode scheduledNode;
    public long scheduledFirst;
    public long scheduledSecond;

    /** Drops the scheduled work, if any. */
    public void clearPending() {
        scheduledNode = null;
    }

    public void scheduleWith(SessionNode node, long first, long second) {
        scheduledNode = node;
        scheduledFirst = first;
        scheduledSecond = second;
    }

    public void setEntry(CacheEntry2 entry) {
        this.entry = entry;
    }
}
