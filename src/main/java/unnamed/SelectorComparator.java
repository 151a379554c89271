package unnamed;

import java.util.Comparator;

/**
 * The variant picks the rule. Only the variants whose callers are in the build are here; the first
 * commit's whole class waits in src/unbuilt.
 * Variant 0: the delegate first, equal results fall back to a case-insensitive label comparison
 * (the Connections widget's profiles).
 */
public final class SelectorComparator implements Comparator {
    public final byte variant;
    public final Object delegate;

    public SelectorComparator(Object obj, byte variant) {
        this.variant = variant;
        this.delegate = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare = ((Comparator) this.delegate).compare(obj, obj2);
        if (compare == 0) {
            compare = String.CASE_INSENSITIVE_ORDER.compare(((ConnectionProfile) obj).label, ((ConnectionProfile) obj2).label);
        }
        return compare;
    }
}
