/*
 * Comparator whose variant byte picks a delegate type and one tie-breaking key. It covers named
 * items, extracted keys, triples, index hits, long keys, guide search hits and semantics nodes.
 * Variant 5 wraps another SelectorComparator, so layers chain tie-breakers. Any byte without its
 * own case takes the semantics-node rule.
 */
package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;

public final class SelectorComparator implements Comparator {
    public final byte variant;
    public final Object delegate;

    public SelectorComparator(Object obj, byte variant) {
        this.variant = variant;
        this.delegate = obj;
    }

    /**
     * Sets variant 6 with the map as delegate; the function argument is not stored.
     */
    public SelectorComparator(LinkedHashMap linkedHashMap, MultiFunction multiFunction) {
        this(linkedHashMap, (byte) 6);
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        TextGranularity word = TextGranularity.WORD;
        Object delegate = this.delegate;
        switch (this.variant) {
            case 0:
                {
                    // Delegate first, then a case-insensitive name, so "abc" and "ABC" tie.
                    int compare = ((FieldComparators) delegate).compare(obj, obj2);
                    if (compare == 0) {
                        String name = ((NamedItem) obj).name;
                        String name2 = ((NamedItem) obj2).name;
                        compare = String.CASE_INSENSITIVE_ORDER.compare(name, name2);
                    }
                    return compare;
                }
            case 1:
                {
                    DispatchFunction2 dispatchFunction2 = (DispatchFunction2) delegate;
                    // Compares the keys the function extracts; both keys must be comparable with
                    // each other.
                    return ((Comparable) dispatchFunction2.invoke(obj)).compareTo((Comparable) dispatchFunction2.invoke(obj2));
                }
            case 2:
                {
                    int compare = ((FieldComparators) delegate).compare(obj, obj2);
                    // On a delegate tie, the third field of the triples decides.
                    return compare == 0 ? Alignment.compareValues((Comparable) ((TripleValue) obj).third, (Comparable) ((TripleValue) obj2).third) : compare;
                }
            case 3:
                {
                    int compare = ((FieldComparators) delegate).compare(obj, obj2);
                    // On a delegate tie, the second field decides.
                    return compare == 0 ? Alignment.compareValues((Comparable) ((TripleValue) obj).second, (Comparable) ((TripleValue) obj2).second) : compare;
                }
            case 4:
                {
                    int compare = ((FieldComparators) delegate).compare(obj, obj2);
                    // Then the smaller rectDistance comes first.
                    return compare == 0 ? ((Comparable) Double.valueOf(((IndexHit) obj).rectDistance)).compareTo(Double.valueOf(((IndexHit) obj2).rectDistance)) : compare;
                }
            case 5:
                {
                    int compare = ((SelectorComparator) delegate).compare(obj, obj2);
                    // Then the smaller distance comes first, after whatever the wrapped comparator
                    // decided.
                    return compare == 0 ? ((Comparable) Double.valueOf(((IndexHit) obj).distance)).compareTo(Double.valueOf(((IndexHit) obj2).distance)) : compare;
                }
            case 15:
                {
                    // Both values are mapped to int keys and compared by those keys.
                    long longValue = ((Number) obj).longValue();
                    LongKeyMapper mapper = (LongKeyMapper) delegate;
                    return ((Comparable) Integer.valueOf(mapper.keyOf(longValue))).compareTo(Integer.valueOf(mapper.keyOf(((Number) obj2).longValue())));
                }
            case 16:
                {
                    int compare = ((MultiKeyComparator) delegate).compare(obj, obj2);
                    // On a tie, the lower page index comes first.
                    return compare == 0 ? ((Comparable) Integer.valueOf(((GuideSearchHit) obj).pageIndex)).compareTo(Integer.valueOf(((GuideSearchHit) obj2).pageIndex)) : compare;
                }
            default:
                {
                    // On a tie, the proxy ids decide; they must be Comparable.
                    int compare = ((ComparatorWrapper) delegate).compare(obj, obj2);
                    return compare == 0 ? ((Comparable) ((SemanticsNodeRef) obj).proxy.id).compareTo(((SemanticsNodeRef) obj2).proxy.id) : compare;
                }
        }
    }
}
