/*
 * Holds a sync result that implements SyncResult: a list of created items, a list of skipped items
 * and a map of failures, with value-based equals, hashCode and toString.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DoneResult implements SyncResult {
    public final List created;
    public final List skipped;
    public final Map failed;

    /**
     * The given collections are stored as they are, so changes the caller makes to them later show
     * through this object.
     */
    public DoneResult(List created, List skipped, LinkedHashMap failed) {
        this.created = created;
        this.skipped = skipped;
        this.failed = failed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof DoneResult)) return false;
        final var it = (DoneResult) o;

        // Two results are equal only when all three collections match. The failed map is compared
        // with its own equals, so it must not be null.
        return Objects2.areEqual(created, it.created) && Objects2.areEqual(skipped, it.skipped) && failed.equals(it.failed);
    }

    @Override
    public final int hashCode() {
        int result = created.hashCode() * 31;
        result = HashUtils.combine(skipped, result, 31);
        result = result + failed.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Done(created=" + created + ", skipped=" + skipped + ", failed=" + failed + ")";
    }
}
