package unnamed;

import java.util.Comparator;

/**
 * The order of a key's protection badges (KeyScreensKt.KeyDetailContent sorts the levels with kind
 * 0 before drawing them, so the badges do not follow the set's iteration order): the levels'
 * declared order.
 */
public final class ProtectionComparator implements Comparator<Object> {
    public final byte kind;

    public ProtectionComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((KeyProtectionLevel) first).ordinal(), ((KeyProtectionLevel) second).ordinal());
    }
}
