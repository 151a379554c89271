/*
 * Comparator that first consults a delegate and then breaks ties with one key chosen by the
 * variant byte. Variants 11, 12 and 14 wrap another SelectorComparator, so a chain of them adds
 * one tie-breaker per layer. Variant 6 uses only a map of positions and does not consult a
 * comparator. Bytes without a case fall to the generic rule after the switch.
 */
package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;

/**
 * The variant picks the rule. Only the variants whose callers are in the build are here; the first
 * commit's whole class waits in src/unbuilt.
 * Variant 0: the delegate first, equal results fall back to a case-insensitive label comparison
 * (the Connections widget's profiles). Variant 6 orders SSH keys by their position in a map of
 * ids, variants 7 and 8 break OCR line ties by x. Variants 9-14 order the OCR index's matches and
 * neighbours.
 */
public final class SelectorComparator implements Comparator {
    /**
     * Bytes with no case of their own, including 0, reach the fallback after the switch.
     */
    public final byte variant;
    /**
     * Its type depends on the variant; a mismatched delegate throws ClassCastException on the
     * cast.
     */
    public final Object delegate;

    public SelectorComparator(Object obj, byte variant) {
        this.variant = variant;
        this.delegate = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Object delegate = this.delegate;
        TextGranularity word = TextGranularity.WORD;
        switch (this.variant) {
            case 9:
                {
                    int compare = ((OriginComparator) delegate).compare(obj, obj2);
                    // Boolean false sorts before true, so on a delegate tie WORD-level nodes come
                    // first.
                    return compare == 0 ? ((Comparable) Boolean.valueOf(((OcrNode) obj).level != word)).compareTo(Boolean.valueOf(((OcrNode) obj2).level != word)) : compare;
                }
            case 10:
                {
                    int compare = ((TextMatchComparator) delegate).compare(obj, obj2);
                    return compare == 0 ? ((Comparable) Boolean.valueOf(((OcrNode) obj).level != word)).compareTo(Boolean.valueOf(((OcrNode) obj2).level != word)) : compare;
                }
            case 11:
                {
                    // Nodes in the same 8-unit band tie here and are left to the next layer, such
                    // as variant 12's x.
                    int compare = ((SelectorComparator) delegate).compare(obj, obj2);
                    // groups nodes into rows of 8 units by their vertical center
                    return compare == 0 ? ((Comparable) Integer.valueOf(IconSourceD.toInt(((OcrNode) obj).bbox.centerY() / 8.0))).compareTo(Integer.valueOf(IconSourceD.toInt(((OcrNode) obj2).bbox.centerY() / 8.0))) : compare;
                }
            case 12:
                {
                    int compare = ((SelectorComparator) delegate).compare(obj, obj2);
                    // Within a tie, the smaller left edge comes first.
                    return compare == 0 ? ((Comparable) Integer.valueOf(((OcrNode) obj).bbox.x)).compareTo(Integer.valueOf(((OcrNode) obj2).bbox.x)) : compare;
                }
            case 13:
                {
                    int compare = ((SortComparator) delegate).compare(obj, obj2);
                    // On a tie, neighbours whose node is WORD-level come first.
                    return compare == 0 ? ((Comparable) Boolean.valueOf(((OcrNeighbor) obj).node.level != word)).compareTo(Boolean.valueOf(((OcrNeighbor) obj2).node.level != word)) : compare;
                }
            case 14:
                {
                    int compare = ((SelectorComparator) delegate).compare(obj, obj2);
                    // Then the smaller centerDistance comes first.
                    return compare == 0 ? ((Comparable) Double.valueOf(((OcrNeighbor) obj).centerDistance)).compareTo(Double.valueOf(((OcrNeighbor) obj2).centerDistance)) : compare;
                }
            case 6:
                {
                    LinkedHashMap map = (LinkedHashMap) delegate;
                    Integer num = (Integer) map.get(((SshKey) obj).id);
                    // An id missing from the map gets Integer.MAX_VALUE, so it sorts after every
                    // mapped key, and two missing ids compare equal.
                    Integer first = num != null ? num.intValue() : Integer.MAX_VALUE;
                    Integer num2 = (Integer) map.get(((SshKey) obj2).id);
                    return ((Comparable) first).compareTo(Integer.valueOf(num2 != null ? num2.intValue() : Integer.MAX_VALUE));
                }
            case 7:
                {
                    int compare = ((SortComparator) delegate).compare(obj, obj2);
                    // Ties among OCR line detections go to the smaller left edge x; variant 8
                    // applies the same rule.
                    return compare == 0 ? ((Comparable) Integer.valueOf(((OcrLineDetection) obj).bbox.x)).compareTo(Integer.valueOf(((OcrLineDetection) obj2).bbox.x)) : compare;
                }
            case 8:
                {
                    int compare = ((SortComparator) delegate).compare(obj, obj2);
                    return compare == 0 ? ((Comparable) Integer.valueOf(((OcrLineDetection) obj).bbox.x)).compareTo(Integer.valueOf(((OcrLineDetection) obj2).bbox.x)) : compare;
                }
            default:
                break;
        }
        // The delegate must be a Comparator here and both objects ConnectionProfiles.
        int compare = ((Comparator) this.delegate).compare(obj, obj2);
        if (compare == 0) {
            // Case-insensitive, so the labels "abc" and "ABC" still tie.
            compare = String.CASE_INSENSITIVE_ORDER.compare(((ConnectionProfile) obj).label, ((ConnectionProfile) obj2).label);
        }
        return compare;
    }
}
