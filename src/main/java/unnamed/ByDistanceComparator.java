/*
 * Orders OCR nodes by a supplied comparator and breaks its ties by how far each node's bounding
 * box lies from a fixed point, nearer first.
 */
package unnamed;

import java.util.Comparator;

public final class ByDistanceComparator implements Comparator {
    public final SortComparator primary;
    public final double pointX;
    public final double pointY;

    public ByDistanceComparator(SortComparator primary, double pointX, double pointY) {
        this.primary = primary;
        this.pointX = pointX;
        this.pointY = pointY;
    }

    // Falls back to distance from the point when the primary order ties.
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int compare = this.primary.compare(first, second);
        if (compare != 0) {
            return compare;
        }
        OcrNode ocrNode = (OcrNode) first;
        OcrNode ocrNode2 = (OcrNode) second;
        double x = this.pointX;
        double y = this.pointY;
        // Boxing both distances as Double makes compareTo rank NaN above every number, so a NaN
        // distance sorts after real ones.
        return ((Comparable) Double.valueOf(ocrNode.bbox.distanceTo(x, y))).compareTo(Double.valueOf(ocrNode2.bbox.distanceTo(x, y)));
    }
}
