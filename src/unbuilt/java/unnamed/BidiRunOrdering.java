/*
 * Computes a traversal order for semantics nodes. reorder gathers leaves from the given children
 * through collectLeaves and packs them into rows whose vertical ranges overlap. It sorts the rows,
 * then sorts each row's nodes with a comparator chosen by the parent's layout direction, and
 * concatenates and sorts the result once more. Finally it splices in the separately ordered
 * children of each traversal group. collectLeaves and reorder recurse into each other: every group
 * node gets its own reorder call, whose result is stored in the groups map under the node id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class BidiRunOrdering {
    /**
     * Row comparators indexed by direction: slot 0 wraps boundsBottomRightOrder and slot 1 wraps
     * boundsTopLeftOrder. reorder reads slot rtl ^ 1, so left-to-right layouts (rtl 0) use slot 1
     * and right-to-left layouts use slot 0.
     */
    public static final Comparator[] COMPARATORS;
    public static final EmptyLayoutNode EMPTY_LAYOUT;

    static {
        Comparator[] comparatorArray = new Comparator[2];
        for (int i = 0; i < 2; ++i) {
            FieldComparators order = i == 0 ? FieldComparators.boundsBottomRightOrder : FieldComparators.boundsTopLeftOrder;
            ComparatorWrapper comparatorWrapper = new ComparatorWrapper(order, (byte)0);
            comparatorArray[i] = new SelectorComparator(comparatorWrapper, (byte)16);
        }
        COMPARATORS = comparatorArray;
        EMPTY_LAYOUT = new EmptyLayoutNode((byte)12);
    }

    /**
     * Walks one subtree depth-first, appending nodes to leaves. A node is kept when it is a
     * traversal group or passes groupFilter, and it must also pass includeFilter. Because &&
     * short-circuits, groupFilter is not asked for group nodes, and includeFilter is not asked
     * when the first test fails.
     */
    public static final void collectLeaves(SemanticsNodeRef node, ArrayList leaves, NodeFilter includeFilter, NodeFilter groupFilter, SparseMap groups) {
        NodeConfiguration config = node.config;
        PropertyKey key = ArgumentKeys.GROUP_KEY;
        Object value = config.values.get(key);
        // A missing group flag counts as false.
        boolean isGroup = (Boolean)(value == null ? Boolean.FALSE : value);
        if ((isGroup || (Boolean)groupFilter.invoke(node)) && (Boolean)includeFilter.invoke(node)) {
            leaves.add(node);
        }
        // A group's children do not go into this leaves list; they are ordered by their own
        // reorder call and recorded under the group's id, and the walk stops here.
        if (isGroup) {
            groups.put(node.id, BidiRunOrdering.reorder(node, includeFilter, groupFilter, SemanticsNodeRef.childrenOf(7, node)));
            return;
        }
        List children = SemanticsNodeRef.childrenOf(7, node);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            collectLeaves((SemanticsNodeRef)children.get(i), leaves, includeFilter, groupFilter, groups);
        }
    }

    /**
     * Returns a new list and only reads children. groups is local to this call, so only groups
     * found under these children are expanded below.
     */
    public static final ArrayList reorder(SemanticsNodeRef parent, NodeFilter includeFilter, NodeFilter groupFilter, List children) {
        SparseMap empty = EmptyMaps.EMPTY;
        SparseMap groups = new SparseMap();
        ArrayList leaves = new ArrayList<>();
        int childCount = children.size();
        for (int i = 0; i < childCount; i++) {
            BidiRunOrdering.collectLeaves((SemanticsNodeRef)children.get(i), leaves, includeFilter, groupFilter, groups);
        }
        int rtl = parent.layout.layoutDirection == Direction.Rtl ? 1 : 0;
        // rows of nodes whose vertical ranges overlap
        ArrayList rows = new ArrayList<>(leaves.size() / 2);
        int last = leaves.size() - 1;
        if (last >= 0) {
            int index = 0;
            while (true) {
                SemanticsNodeRef leaf = (SemanticsNodeRef)leaves.get(index);
                placed: {
                    // The first leaf skips the row search and always opens a row.
                    if (index != 0) {
                        float top = leaf.bounds().top;
                        float bottom = leaf.bounds().bottom;
                        // A leaf with top >= bottom never joins an existing row, and no leaf joins
                        // a row whose own range is empty.
                        int leafEmpty = top >= bottom ? 1 : 0;
                        int lastRow = rows.size() - 1;
                        if (lastRow >= 0) {
                            int row = 0;
                            while (true) {
                                Event2 rowBounds = (Event2)((Pair2)rows.get(row)).first;
                                float rowTop = rowBounds.top;
                                float rowBottom = rowBounds.bottom;
                                // A leaf joins the first row whose vertical range overlaps it, and
                                // the row's bounds shrink to the common vertical range. Example: a
                                // row spanning 20..50 and a leaf spanning 10..30 overlap because
                                // max(10, 20) = 20 < min(30, 50) = 30. The row becomes 20..30, and
                                // later leaves must overlap that narrower band.
                                if (leafEmpty == 0 && (rowTop >= rowBottom ? 1 : 0) == 0 && Math.max(top, rowTop) < Math.min(bottom, rowBottom)) {
                                    Event2 merged = new Event2(Math.max(rowBounds.left, 0.0f), Math.max(rowBounds.top, top),
                                            Math.min(rowBounds.right, Float.POSITIVE_INFINITY), Math.min(rowBottom, bottom));
                                    rows.set(row, new Pair2(merged, ((Pair2)rows.get(row)).second));
                                    ((List)((Pair2)rows.get(row)).second).add(leaf);
                                    // Leaving the labeled block skips the new-row step below.
                                    break placed;
                                }
                                if (row == lastRow) {
                                    break;
                                }
                                row++;
                            }
                        }
                    }
                    // Reached when no row overlapped or when this is the first leaf; the leaf
                    // starts a row with its own bounds.
                    Event2 bounds = leaf.bounds();
                    rows.add(new Pair2(bounds, AndroidHelpers.mutableListOf(new SemanticsNodeRef[]{leaf})));
                }
                if (index == last) {
                    break;
                }
                index++;
            }
        }
        // Rows are ordered among themselves first; each row's members are then sorted and appended
        // in that row order.
        Sorts.sortWith(rows, FieldComparators.rowOrder);
        ArrayList ordered = new ArrayList<>();
        Comparator comparator = BidiRunOrdering.COMPARATORS[rtl ^ 1];
        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            Pair2 row = (Pair2)rows.get(i);
            Sorts.sortWith((List)row.second, comparator);
            ordered.addAll((Collection)row.second);
        }
        Sorts.sortWith(ordered, new ComparatorKt((byte)9));
        int position = 0;
        // replace each traversal group by its own ordered children
        while (position <= ordered.size() - 1) {
            List group = (List)groups.get(((SemanticsNodeRef)ordered.get(position)).id);
            if (group != null) {
                // When groupFilter rejects the group node, the node is removed and its children
                // take its slot; otherwise the node stays and its children follow it. Example: [A,
                // G, B] with G's children [x, y] becomes [A, x, y, B] in the first case or [A, G,
                // x, y, B] in the second.
                if (!(Boolean)groupFilter.invoke(ordered.get(position))) {
                    ordered.remove(position);
                } else {
                    position++;
                }
                ordered.addAll(position, group);
                // Jumps past the inserted children, whose own groups were already expanded by the
                // reorder call that produced them.
                position += group.size();
                continue;
            }
            position++;
        }
        return ordered;
    }
}
