package unnamed;

import java.util.Comparator;

/**
 * Comparators under one name; the kind picks the order. Kind 29: camera sizes (Pair2 of width and
 * height), the largest area first.
 */
public final class SortKeySelector implements Comparator<Object> {
    public final byte kind;

    public SortKeySelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 29: {
                Pair2 a = (Pair2) first;
                Pair2 b = (Pair2) second;
                long areaA = (long) ((Number) a.first).intValue() * ((Number) a.second).intValue();
                long areaB = (long) ((Number) b.first).intValue() * ((Number) b.second).intValue();
                return Long.compare(areaB, areaA);
            }
            default:
                throw new IllegalStateException("SortKeySelector kind " + kind + " is not in the build");
        }
    }
}
