package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;

/**
 * The variant picks the rule. Most variants ask the delegate first and break ties on one field, so
 * nested instances form a multi-key sort.
 */
public final class SelectorComparator implements Comparator {
    public final byte variant;
    public final Object delegate;

    public SelectorComparator(Object obj, byte variant) {
        this.variant = variant;
        this.delegate = obj;
    }

    /**
     * Variant 6 orders SSH keys by the position stored for their id in the map.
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
                    int compare = ((FieldComparators) delegate).compare(obj, obj2);
                    if (compare == 0) {
                        String name = ((NamedItem) obj).name;
                        String name2 = ((NamedItem) obj2).name;
                        // Equal delegate results fall back to a case-insensitive name comparison.
                        compare = String.CASE_INSENSITIVE_ORDER.compare(name, name2);
                    }
                    return compare;
                }
            case 1:
                {
                    DispatchFunction2 dispatchFunction2 = (DispatchFunction2) delegate;
                    return ((Comparable) dispatchFunction2.invoke(obj)).compareTo((Comparable) dispatchFunction2.invoke(obj2));
                }
            case 2:
                {
                    int compare = ((FieldComparators) delegate).compare(obj, obj2);
                    return compare == 0 ? Alignment.compareValues((Comparable) ((TripleValue) obj).third, (Comparable) ((TripleValue) obj2).third) : compare;
                }
            case 3:
                {
                    int compare = ((FieldComparators) delegate).compare(obj, obj2);
                    return compare == 0 ? Alignment.compareValues((Comparable) ((TripleValue) obj).second, (Comparable) ((TripleValue) obj2).second) : compare;
                }
            case 4:
                {
                    int compare = ((FieldComparators) delegate).compare(obj, obj2);
                    return compare == 0 ? ((Comparable) Double.valueOf(((IndexHit) obj).rectDistance)).compareTo(Double.valueOf(((IndexHit) obj2).rectDistance)) : compare;
                }
            case 5:
                {
                    int compare = ((SelectorComparator) delegate).compare(obj, obj2);
                    return compare == 0 ? ((Comparable) Double.valueOf(((IndexHit) obj).distance)).compareTo(Double.valueOf(((IndexHit) obj2).distance)) : compare;
                }
            case 6:
                {
                    LinkedHashMap map = (LinkedHashMap) delegate;
                    Integer num = (Integer) map.get(((SshKey) obj).id);
                    // Ids missing from the map sort after every listed id. Two missing ids compare
                    // equal.
                    Integer first = num != null ? num.intValue() : Integer.MAX_VALUE;
                    Integer num2 = (Integer) map.get(((SshKey) obj2).id);
                    return ((Comparable) first).compareTo(Integer.valueOf(num2 != null ? num2.intValue() : Integer.MAX_VALUE));
                }
            case 7:
                {
                    int compare = ((SortComparator) delegate).compare(obj, obj2);
                    // Ties between line detections go to the smaller left edge x.
                    return compare == 0 ? ((Comparable) Integer.valueOf(((OcrLineDetection) obj).bbox.x)).compareTo(Integer.valueOf(((OcrLineDetection) obj2).bbox.x)) : compare;
                }
            case 8:
                {
                    int compare = ((SortComparator) delegate).compare(obj, obj2);
                    return compare == 0 ? ((Comparable) Integer.valueOf(((OcrLineDetection) obj).bbox.x)).compareTo(Integer.valueOf(((OcrLineDetection) obj2).bbox.x)) : compare;
                }
            case 9:
                {
                    int compare = ((OriginComparator) delegate).compare(obj, obj2);
                    // false sorts before true, so WORD-level nodes come first on ties.
                    return compare == 0 ? ((Comparable) Boolean.valueOf(((OcrNode) obj).level != word)).compareTo(Boolean.valueOf(((OcrNode) obj2).level != word)) : compare;
                }
            case 10:
                {
                    int compare = ((TextMatchComparator) delegate).compare(obj, obj2);
                    return compare == 0 ? ((Comparable) Boolean.valueOf(((OcrNode) obj).level != word)).compareTo(Boolean.valueOf(((OcrNode) obj2).level != word)) : compare;
                }
            case 11:
                {
                    // For example, centerY 17 and 18 give 2.125 and 2.25, the same row 2. A
                    // centerY of 40 gives row 5.
                    int compare = ((SelectorComparator) delegate).compare(obj, obj2);
                    // groups nodes into rows of 8 units by their vertical center
                    return compare == 0 ? ((Comparable) Integer.valueOf(IconSourceD.toInt(((OcrNode) obj).bbox.centerY() / 8.0))).compareTo(Integer.valueOf(IconSourceD.toInt(((OcrNode) obj2).bbox.centerY() / 8.0))) : compare;
                }
            case 12:
                {
                    int compare = ((SelectorComparator) delegate).compare(obj, obj2);
                    // Within one row, nodes run left to right by x.
                    return compare == 0 ? ((Comparable) Integer.valueOf(((OcrNode) obj).bbox.x)).compareTo(Integer.valueOf(((OcrNode) obj2).bbox.x)) : compare;
                }
            case 13:
                {
                    int compare = ((SortComparator) delegate).compare(obj, obj2);
                    // Words first again, here for neighbour entries.
                    return compare == 0 ? ((Comparable) Boolean.valueOf(((OcrNeighbor) obj).node.level != word)).compareTo(Boolean.valueOf(((OcrNeighbor) obj2).node.level != word)) : compare;
                }
            case 14:
                {
                    int compare = ((SelectorComparator) delegate).compare(obj, obj2);
                    // Remaining ties go to the neighbour whose center is closer.
                    return compare == 0 ? ((Comparable) Double.valueOf(((OcrNeighbor) obj).centerDistance)).compareTo(Double.valueOf(((OcrNeighbor) obj2).centerDistance)) : compare;
                }
            case 15:
                {
                    long longValue = ((Number) obj).longValue();
                    LongKeyMapper mapper = (LongKeyMapper) delegate;
                    // Longs are compared only by their mapped int key, so different values with
                    // the same key tie.
                    return ((Comparable) Integer.valueOf(mapper.keyOf(longValue))).compareTo(Integer.valueOf(mapper.keyOf(((Number) obj2).longValue())));
                }
            case 16:
                {
                    int compare = ((MultiKeyComparator) delegate).compare(obj, obj2);
                    // Remaining ties go to the lower page index.
                    return compare == 0 ? ((Comparable) Integer.valueOf(((GuideSearchHit) obj).pageIndex)).compareTo(Integer.valueOf(((GuideSearchHit) obj2).pageIndex)) : compare;
                }
            default:
                {
                    int compare = ((ComparatorWrapper) delegate).compare(obj, obj2);
                    // The final tie break uses the semantics node id.
                    return compare == 0 ? ((Comparable) ((SemanticsNodeRef) obj).proxy.id).compareTo(((SemanticsNodeRef) obj2).proxy.id) : compare;
                }
        }
    }
}
