package unnamed;

import java.util.Comparator;

/**
 * A comparator chosen by kind. Only the kinds whose callers are in the build are here.
 * Kind 15: profiles by their saved sortOrder. Kind 16: profiles by lastConnected, latest first.
 * Kind 25: mail search hits (MessageSummary) by date, newest first.
 */
public final class NodeComparator implements Comparator {
    public final byte kind;

    public NodeComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (this.kind == 25) {
            return Long.compare(((MessageSummary) second).date, ((MessageSummary) first).date);
        }
        ConnectionProfile a = (ConnectionProfile) first;
        ConnectionProfile b = (ConnectionProfile) second;
        if (this.kind == 15) {
            return Integer.compare(a.sortOrder, b.sortOrder);
        }
        long at = a.lastConnected != null ? a.lastConnected.longValue() : 0L;
        long bt = b.lastConnected != null ? b.lastConnected.longValue() : 0L;
        return Long.compare(bt, at);
    }
}
