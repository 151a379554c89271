/*
 * Orders many unrelated kinds of objects through one Comparator class whose byte kind picks the
 * rule, so that a single class can supply every ordering. The compare method switches on kind,
 * casts both arguments to the type that rule expects, and compares one or more fields or derived
 * keys. Kinds 0 to 4 have shared static instances, and any other kind is built through the public
 * constructor. Kind 0 orders focus targets by their tree position, the rectangle rules order by
 * edges, and the remaining rules compare a single field, some ascending and some descending.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public final class FieldComparators implements Comparator {
    /**
     * Shared instances exist only for kinds 0 to 4, and the constant names suggest their use;
     * every other rule needs its own instance built with that byte.
     */
    public static final FieldComparators focusOrder = new FieldComparators((byte) 0);
    public static final FieldComparators leftToRight = new FieldComparators((byte) 1);
    public static final FieldComparators depthDescending = new FieldComparators((byte) 2);
    public static final FieldComparators rightToLeft = new FieldComparators((byte) 3);
    public static final FieldComparators topToBottom = new FieldComparators((byte) 4);
    // selects which of the comparisons below is used
    public final byte kind;

    /**
     * The kind is stored without checking, so any byte outside 0 to 28 falls through to the
     * default ordinal comparison.
     */
    public FieldComparators(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Both arguments must be of the type the selected case casts to, or the cast fails.
        byte kind = this.kind;
        int less = -1;
        int greater = 1;
        switch (kind) {
            case 0:
                {
                    FocusTarget target = (FocusTarget) o1;
                    FocusTarget otherTarget = (FocusTarget) o2;
                    // Focus candidates sort before non-candidates, and two non-candidates compare
                    // equal (0).
                    if (FocusUtils.isFocusCandidate(target) && FocusUtils.isFocusCandidate(otherTarget)) {
                        TreeNode node = FocusUtils.nodeOf(target);
                        TreeNode otherNode = FocusUtils.nodeOf(otherTarget);
                        // Equal nodes skip the path walk and give 0.
                        if (!Objects2.areEqual(node, otherNode)) {
                            // path from the root down to each node
                            Object[] path = new TreeNode[16];
                            int pathSize = 0;
                            // Each node is inserted at index 0 while walking up through parent(),
                            // so when the loop ends path[0] holds the root and the last entry
                            // holds the node itself.
                            for (; node != null; node = node.parent()) {
                                int required = pathSize + 1;
                                // Capacity grows to the larger of the needed size and double the
                                // current length, so 16 becomes 32 when the seventeenth ancestor
                                // arrives.
                                if (path.length < required) {
                                    int length = path.length;
                                    Object[] grown = new Object[Math.max(required, length * 2)];
                                    System.arraycopy(path, 0, grown, 0, length);
                                    path = grown;
                                }
                                // Shifts the existing entries one slot right to free index 0; on
                                // the first node there is nothing to shift.
                                if (pathSize != 0) {
                                    System.arraycopy(path, 0, path, 0 + 1, pathSize + 0);
                                }
                                path[0] = node;
                                pathSize++;
                            }
                            Object[] otherPath = new TreeNode[16];
                            int otherPathSize = 0;
                            for (; otherNode != null; otherNode = otherNode.parent()) {
                                int required = otherPathSize + 1;
                                if (otherPath.length < required) {
                                    int length = otherPath.length;
                                    Object[] grown = new Object[Math.max(required, length * 2)];
                                    System.arraycopy(otherPath, 0, grown, 0, length);
                                    otherPath = grown;
                                }
                                if (otherPathSize != 0) {
                                    System.arraycopy(otherPath, 0, otherPath, 0 + 1, otherPathSize + 0);
                                }
                                otherPath[0] = otherNode;
                                otherPathSize++;
                            }
                            // min is the last index both paths have. A path of 3 entries and one
                            // of 2 give min 1, so depths 0 and 1 are checked.
                            int min = Math.min(pathSize - 1, otherPathSize - 1);
                            if (min >= 0) {
                                int depth = 0;
                                while (true) {
                                    // At the first depth where the paths differ, the two ancestors
                                    // are siblings under a shared parent, so their placeOrder
                                    // values decide the order. For paths [root, a, b] and [root,
                                    // c], depth 0 matches and a is compared with c.
                                    if (!Objects2.areEqual(path[depth], otherPath[depth])) {
                                        return Objects2.compare(((TreeNode) path[depth]).placeOrder(), ((TreeNode) otherPath[depth]).placeOrder());
                                    }
                                    if (depth == min) {
                                        break;
                                    }
                                    depth++;
                                }
                            }
                            // This point is reached when one path is a prefix of the other,
                            // meaning one node is an ancestor of the other, or when the roots
                            // differ so no comparison at the loop decided.
                            Errors.illegalState("Could not find a common ancestor between the two FocusModifiers.");
                        }
                    } else {
                        if (FocusUtils.isFocusCandidate(target)) {
                            return less;
                        }
                        if (FocusUtils.isFocusCandidate(otherTarget)) {
                            return 1;
                        }
                    }
                    // Also reached by the non-candidate branch and by equal nodes.
                    return 0;
                }
            case 1:
                {
                    BoundedNode item = (BoundedNode) o1;
                    BoundedNode otherItem = (BoundedNode) o2;
                    RectBounds bounds = item.bounds();
                    RectBounds otherBounds = otherItem.bounds();
                    // Rectangles sort by left edge, then top, bottom and right, all ascending.
                    // Lefts of 10 and 20 give -1 before any other edge is read.
                    int compare = Float.compare(bounds.left, otherBounds.left);
                    if (compare == 0) {
                        compare = Float.compare(bounds.top, otherBounds.top);
                        if (compare == 0) {
                            compare = Float.compare(bounds.bottom, otherBounds.bottom);
                            if (compare == 0) {
                                compare = Float.compare(bounds.right, otherBounds.right);
                            }
                        }
                    }
                    return compare;
                }
            case 2:
                {
                    TreeNode node = (TreeNode) o1;
                    TreeNode otherNode = (TreeNode) o2;
                    // The arguments are swapped, so deeper nodes sort first. Equal depths fall
                    // back to hashCode, which gives distinct nodes a stable tie order but can
                    // still return 0 on a hash collision.
                    int result = Objects2.compare(otherNode.depth, node.depth);
                    return result == 0 ? Objects2.compare(node.hashCode(), otherNode.hashCode()) : result;
                }
            case 3:
                {
                    BoundedNode item = (BoundedNode) o1;
                    BoundedNode otherItem = (BoundedNode) o2;
                    RectBounds bounds = item.bounds();
                    RectBounds otherBounds = otherItem.bounds();
                    // This mirrors kind 1 for the opposite reading direction: the right edge
                    // descending comes first, then top and bottom ascending, then the left edge
                    // descending.
                    int compare = Float.compare(otherBounds.right, bounds.right);
                    if (compare == 0) {
                        compare = Float.compare(bounds.top, otherBounds.top);
                        if (compare == 0) {
                            compare = Float.compare(bounds.bottom, otherBounds.bottom);
                            if (compare == 0) {
                                compare = Float.compare(otherBounds.left, bounds.left);
                            }
                        }
                    }
                    return compare;
                }
            case 4:
                {
                    Pair2 pair = (Pair2) o1;
                    Pair2 otherPair = (Pair2) o2;
                    // Only the first element of each pair is read, cast to RectBounds, and ordered
                    // by top and then bottom.
                    int compare = Float.compare(((RectBounds) pair.first).top, ((RectBounds) otherPair.first).top);
                    return compare == 0 ? Float.compare(((RectBounds) pair.first).bottom, ((RectBounds) otherPair.first).bottom) : compare;
                }
            case 5:
                // Fields are ordered by name through Clock.compareValues.
                return Clock.compareValues(((Field) o1).getName(), ((Field) o2).getName());
            case 6:
                {
                    int rank = ((RankedItem) o1).kind;
                    // Ranks 0 and 1 are kept and every other rank maps to 2, so ranks 2, 7 and -3
                    // all compare as equal. The result is autoboxed to Integer.
                    Comparable comparable = rank != 0 ? rank != 1 ? 2 : 1 : 0;
                    int otherRank = ((RankedItem) o2).kind;
                    // The greater variable is reused to hold the other item's mapped rank,
                    // starting from its initial 1, which is kept when otherRank is 1.
                    if (otherRank != 0) {
                        if (otherRank != 1) {
                            greater = 2;
                        }
                    } else {
                        greater = 0;
                    }
                    return comparable.compareTo(greater);
                }
            case 7:
                return Integer.valueOf(((OrderedItem) o1).order).compareTo(((OrderedItem) o2).order);
            case 8:
                return Integer.valueOf(((OrderedItem) o1).order).compareTo(((OrderedItem) o2).order);
            case 9:
                // o2 and o1 are swapped, so larger times come first (descending).
                return Long.valueOf(((TimedItem) o2).time).compareTo(((TimedItem) o1).time);
            case 10:
                {
                    String s = (String) o1;
                    String otherString = (String) o2;
                    int min = Math.min(s.length(), otherString.length());
                    // the first four characters are not compared
                    int index = 4;
                    // When either string has four characters or fewer the loop does not run, and
                    // only the lengths decide. For "abcdX" against "wxyzA", index 4 compares 'X'
                    // with 'A' and returns 1.
                    while (index < min) {
                        char charAt = s.charAt(index);
                        char otherChar = otherString.charAt(index);
                        if (charAt == otherChar) {
                            index++;
                            continue;
                        }
                        if (Objects2.compare(charAt, otherChar) < 0) {
                            return less;
                        }
                        return 1;
                    }
                    // When every compared character matches, the shorter string sorts first.
                    int length = s.length();
                    int otherLength = otherString.length();
                    if (length == otherLength) {
                        return 0;
                    }
                    if (length < otherLength) {
                        return less;
                    }
                    return 1;
                }
            case 11:
                // Pairs are compared by their second element cast to String.
                return Clock.compareValues((String) ((Pair2) o1).second, (String) ((Pair2) o2).second);
            case 12:
                return Integer.valueOf(((ListRecord) o1).position).compareTo(((ListRecord) o2).position);
            case 13:
                return Integer.valueOf(((IndexedItem) o1).index).compareTo(((IndexedItem) o2).index);
            case 14:
                return Integer.valueOf(((ListRecord) o1).position).compareTo(((ListRecord) o2).position);
            case 15:
                return Integer.valueOf(((ListRecord) o1).position).compareTo(((ListRecord) o2).position);
            case 16:
                {
                    // A null timestamp on either side counts as 0L, and the order is descending
                    // because o2's value is the receiver.
                    Comparable zero = 0L;
                    Comparable otherTime = ((ListRecord) o2).timestamp;
                    Comparable resolved = otherTime == null ? zero : otherTime;
                    Comparable time = ((ListRecord) o1).timestamp;
                    return resolved.compareTo(time != null ? time : zero);
                }
            case 17:
                {
                    TreeNode node = (TreeNode) o1;
                    TreeNode otherNode = (TreeNode) o2;
                    // Same as kind 2 but ascending, so shallower nodes come first.
                    int result = Objects2.compare(node.depth, otherNode.depth);
                    return result == 0 ? Objects2.compare(node.hashCode(), otherNode.hashCode()) : result;
                }
            case 18:
                {
                    String name = ((InstalledApp) o1).name;
                    // Names are lower-cased with Locale.ROOT, so the result does not depend on the
                    // default locale. Kind 23 repeats this rule.
                    Locale locale = Locale.ROOT;
                    String lower = name.toLowerCase(locale);
                    String otherLower = ((InstalledApp) o2).name.toLowerCase(locale);
                    return ((Comparable) lower).compareTo((Object) otherLower);
                }
            case 19:
                // Map entries are ordered by their String keys. Kind 20 is the same rule.
                return Clock.compareValues((String) ((Map.Entry) o1).getKey(), (String) ((Map.Entry) o2).getKey());
            case 20:
                return Clock.compareValues((String) ((Map.Entry) o1).getKey(), (String) ((Map.Entry) o2).getKey());
            case 21:
                // Entries are ordered by date descending, newest first, because o2 is the
                // receiver.
                return Long.valueOf(((DatedEntry) o2).date).compareTo(((DatedEntry) o1).date);
            case 22:
                // Files are ordered by name in reverse.
                return Clock.compareValues(((File) o2).getName(), ((File) o1).getName());
            case 23:
                {
                    String name = ((InstalledApp) o1).name;
                    Locale locale = Locale.ROOT;
                    String lower = name.toLowerCase(locale);
                    String otherLower = ((InstalledApp) o2).name.toLowerCase(locale);
                    return ((Comparable) lower).compareTo((Object) otherLower);
                }
            case 24:
                // Entries are ordered by stamp ascending.
                return Long.valueOf(((StampedEntry) o1).stamp).compareTo(((StampedEntry) o2).stamp);
            case 25:
                return Long.valueOf(((TimedRecord) o2).time).compareTo(((TimedRecord) o1).time);
            case 26:
                // These two cases pick the second or the third element of the triple as the sort
                // key.
                return Clock.compareValues((Comparable) ((ValueTriple) o1).second, (Comparable) ((ValueTriple) o2).second);
            case 27:
                return Clock.compareValues((Comparable) ((ValueTriple) o1).third, (Comparable) ((ValueTriple) o2).third);
            case 28:
                // Double.compareTo orders NaN after every other value and treats -0.0 as less than
                // 0.0.
                return Double.valueOf(((ScoredItem) o1).score).compareTo(((ScoredItem) o2).score);
            default:
                // This handles every kind outside 0 to 28 by the enum's declaration order.
                return Integer.valueOf(((KeyProtectionLevel) o1).ordinal()).compareTo(((KeyProtectionLevel) o2).ordinal());
        }
    }
}
