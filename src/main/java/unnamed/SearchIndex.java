/*
 * Holds OCR output for one image and answers text and position queries over its nodes. The
 * constructor counts lines across the text blocks and WORD nodes in items, and builds a neighbour
 * index over items once. search filters nodes by normalized text and orders them by distance to an
 * anchor or by match quality. It then attaches each match's nearest neighbours from that index.
 * findNear collects the nodes whose box contains a point and the nearest index hits around it.
 * Both queries read the items list given at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SearchIndex {
    public static final RegexPattern WHITESPACE = new RegexPattern("\\s+");
    public final int originX;
    public final int originY;
    public final String query;
    public final double scale;
    /**
     * Only the line counts of these TextBlocks are read here, to form totalCount.
     */
    public final ArrayList segments;
    public final ArrayList items;
    public final AnimationStateSource index;
    public final int totalCount;
    public final int wordCount;

    public SearchIndex(int originX, int originY, String query, double scale, ArrayList segments, ArrayList items) {
        this.originX = originX;
        this.originY = originY;
        this.query = query;
        this.scale = scale;
        this.segments = segments;
        this.items = items;
        // Built once from items; both queries later ask it for neighbours.
        this.index = new AnimationStateSource(items, new KeyFunction((byte) 15));
        int i2 = 0;
        int i = 0;
        for (TextBlock textBlock : (ArrayList<TextBlock>) segments) {
            // Sums the lines of every block, e.g. blocks with 3 and 2 lines give totalCount 5.
            i += textBlock.lines.size();
        }
        this.totalCount = i;
        ArrayList nodes = this.items;
        // With no items the loop is skipped and wordCount stays 0.
        if (!nodes.isEmpty()) {
            for (OcrNode ocrNode : (ArrayList<OcrNode>) nodes) {
                // Counts only WORD-level nodes. A count that would pass Integer.MAX_VALUE turns
                // negative, and throwCountOverflow is called instead of storing it.
                if (ocrNode.level == TextGranularity.WORD && ++i2 < 0) {
                    AndroidHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        this.wordCount = i2;
    }

    /**
     * z asks for an exact match. d and d2 form an anchor point and are used only when both are
     * non-null. i is the neighbour count per match, and a null textGranularity accepts every
     * level.
     */
    public final List search(String str, boolean z, Double d, Double d2, int i, TextGranularity textGranularity) {
        String normalizeSearchText = AppUtils2.normalizeSearchText(str);
        // A space-free copy lets spacing differ, e.g. the query "log in" also matches the node
        // text "login".
        String replace$default = HexParser.replace(normalizeSearchText, " ", "");
        int length = normalizeSearchText.length();
        EmptyList emptyList = EmptyList.INSTANCE;
        // An empty normalized query returns EmptyList right away, whatever the other arguments
        // are.
        if (length == 0) {
            return emptyList;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.items) {
            OcrNode ocrNode = (OcrNode) obj;
            boolean z2;
            if (textGranularity == null || ocrNode.level == textGranularity) {
                String normalizeSearchText2 = AppUtils2.normalizeSearchText(ocrNode.text);
                String replace$default2 = HexParser.replace(normalizeSearchText2, " ", "");
                if (z) {
                    // In exact mode a node matches on full equality or on equality of the
                    // space-free forms. The second test is skipped when the stripped query is
                    // empty.
                    z2 = normalizeSearchText2.equals(normalizeSearchText) || (replace$default.length() > 0 && replace$default2.equals(replace$default));
                } else {
                    z2 = StringUtils.containsText(normalizeSearchText2, normalizeSearchText, false) || (replace$default.length() > 0 && StringUtils.containsText(replace$default2, replace$default, false));
                }
            } else {
                z2 = false;
            }
            if (z2) {
                arrayList.add(obj);
            }
        }
        Iterable iterable;
        // Distance ordering needs both coordinates; with only one present, the text-based ordering
        // is used.
        if (d != null && d2 != null) {
            OriginComparator originComparator = new OriginComparator(d, d2);
            SelectorComparator selectorComparator = new SelectorComparator(originComparator, (byte) 9);
            // Orders by OriginComparator, then WORD nodes before others, wrapped in
            // ProximityFilter with the same point.
            iterable = CollectionUtils.sortedWith(arrayList, new ProximityFilter(selectorComparator, d, d2));
        } else {
            // Orders by text match, then WORD nodes first, then 8-unit rows by centerY, then left
            // edge x, roughly reading order.
            TextMatchComparator textMatchComparator = new TextMatchComparator(z, normalizeSearchText);
            SelectorComparator selectorComparator = new SelectorComparator(textMatchComparator, (byte) 10);
            SelectorComparator selectorComparator2 = new SelectorComparator(selectorComparator, (byte) 11);
            iterable = CollectionUtils.sortedWith(arrayList, new SelectorComparator(selectorComparator2, (byte) 12));
        }
        ArrayList arrayList2 = new ArrayList(CollectionExtensions.sizeOrDefault(iterable, 10));
        for (OcrNode it2 : (Iterable<OcrNode>) iterable) {
            // A distance is attached only when an anchor point was given, otherwise null.
            Double d3 = d != null && d2 != null ? Double.valueOf(it2.bbox.distanceTo(d.doubleValue(), d2.doubleValue())) : null;
            List neighbors;
            // When i is 0 or negative, no neighbour lookup is made and the match gets an empty
            // list.
            if (i > 0) {
                OcrBbox ocrBbox = it2.bbox;
                double centerX = ocrBbox.centerX();
                double centerY = ocrBbox.centerY();
                MultiCaseFunction multiCaseFunction = new MultiCaseFunction(it2, (byte) 17);
                // An infinite maximum distance leaves the count i as the only bound. The function
                // bound to it2 filters the candidates.
                Iterable hits = this.index.findNear(centerX, centerY, i, Double.POSITIVE_INFINITY, multiCaseFunction);
                ArrayList neighborList = new ArrayList(CollectionExtensions.sizeOrDefault(hits, 10));
                neighbors = neighborList;
                for (IndexHit hit2 : (Iterable<IndexHit>) hits) {
                    OcrNode node2 = (OcrNode) hit2.node;
                    double centerDistance = hit2.centerDistance;
                    // pointDistance runs from the neighbour's box to the match's center. dx and dy
                    // are signed center offsets, so a positive dx means the neighbour lies to the
                    // right.
                    double pointDistance = node2.bbox.distanceToPoint(ocrBbox.centerX(), ocrBbox.centerY());
                    double dx = node2.bbox.centerX() - ocrBbox.centerX();
                    double dy = node2.bbox.centerY() - ocrBbox.centerY();
                    neighborList.add(new OcrNeighbor(node2, centerDistance, pointDistance, dx, dy));
                }
            } else {
                neighbors = emptyList;
            }
            arrayList2.add(new TextMatchResult(it2, d3, neighbors));
        }
        return arrayList2;
    }

    /**
     * Collects the nodes whose box contains (d, d2) and up to i nearby neighbours within distance
     * d3, both limited to textGranularity when it is non-null.
     */
    public final NearbyResult findNear(double d, double d2, int i, double d3, TextGranularity textGranularity) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.items) {
            OcrNode ocrNode = (OcrNode) obj;
            if (textGranularity != null && ocrNode.level != textGranularity) {
                continue;
            }
            OcrBbox bbox = ocrNode.bbox;
            int x = bbox.x;
            // Containment is inclusive on every edge, e.g. a box with x=10 and width=5 contains
            // both d=10 and d=15.
            if (d >= x && d <= x + bbox.width && d2 >= bbox.y && d2 <= bbox.bottom()) {
                arrayList.add(obj);
            }
        }
        SortComparator comparator = new SortComparator((byte) 25);
        List sortedWith = CollectionUtils.sortedWith(arrayList, new ByDistanceComparator(comparator, d, d2));
        // Fetches at least 12 candidates, and three times i when that is larger (i=2 gives 12,
        // i=10 gives 30), so the re-sort below has spare hits to choose from.
        int limit = Math.max(i * 3, 12);
        MultiCaseFunction multiCaseFunction = new MultiCaseFunction(textGranularity, (byte) 18);
        Iterable hits = this.index.findNear(d, d2, limit, d3, multiCaseFunction);
        ArrayList arrayList2 = new ArrayList(CollectionExtensions.sizeOrDefault(hits, 10));
        for (IndexHit hit : (Iterable<IndexHit>) hits) {
            OcrNode node = (OcrNode) hit.node;
            OcrBbox bbox3 = node.bbox;
            arrayList2.add(new OcrNeighbor(node, hit.centerDistance, bbox3.distanceToPoint(d, d2), bbox3.centerX() - d, bbox3.centerY() - d2));
        }
        SortComparator baseComparator = new SortComparator((byte) 26);
        SelectorComparator selectorComparator = new SelectorComparator(baseComparator, (byte) 13);
        // A negative i is clamped to 0 and gives an empty list. Ordering is SortComparator 26,
        // then WORD nodes first, then smaller centerDistance.
        List nearest = CollectionUtils.take(CollectionUtils.sortedWith(arrayList2, new SelectorComparator(selectorComparator, (byte) 14)), i < 0 ? 0 : i);
        // The query point is converted to ints for the result.
        return new NearbyResult(IconSourceD.toInt(d), IconSourceD.toInt(d2), sortedWith, nearest);
    }
}
