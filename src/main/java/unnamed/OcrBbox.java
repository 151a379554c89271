/*
 * Immutable integer box with its top-left corner at (x, y) that measures a point's distance either
 * to its center or to its nearest edge; equality and hashing use all four fields.
 */
package unnamed;

public final class OcrBbox {

    public final int height;
    public final int width;
    public final int x;
    public final int y;

    public OcrBbox(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final double distanceTo(double px, double py) {
        return Math.hypot(px - centerX(), py - centerY());
    }

    /**
     * Dividing by 2.0 keeps half-pixel centers: x 10 and width 5 give 12.5, not 12.
     */
    public final double centerX() {
        return this.x + (this.width / 2.0d);
    }

    public final double centerY() {
        return this.y + (this.height / 2.0d);
    }

    // Distance from the point to the nearest edge of the box; 0 inside it.
    public final double edgeDistanceTo(double px, double py) {
        int x = this.x;
        double left = x;
        double dy = 0.0d;
        double dx;
        // Each axis contributes only the gap outside the box. For a box with x 0, y 0, width 10
        // and height 10, the point (13, 14) gives dx 3 and dy 4, so the result is 5; a point
        // inside gets 0 on both axes.
        if (px < left) {
            dx = left - px;
        } else {
            int width = this.width;
            dx = px > x + width ? px - (x + width) : 0.0d;
        }
        double top = this.y;
        if (py < top) {
            dy = top - py;
        } else if (py > getBottom()) {
            dy = py - getBottom();
        }
        return Math.hypot(dx, dy);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OcrBbox)) {
            return false;
        }
        OcrBbox other = (OcrBbox) obj;
        if (this.x != other.x || this.y != other.y || this.width != other.width || this.height != other.height) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds x, y and width through StringFormatter.combine with a multiplier of 31, then adds
        // height's hash; this covers the same four fields equals compares.
        return Integer.hashCode(this.height) + StringFormatter.combine(this.width, StringFormatter.combine(this.y, Integer.hashCode(this.x) * 31, 31), 31);
    }

    public final int getBottom() {
        return this.y + this.height;
    }

    @Override
    public final String toString() {
        StringBuilder builder = Strings.startBuilder("OcrBbox(x=", this.x, ", y=", ", width=", this.y);
        return StringFormatter.finish(this.width, this.height, ", height=", ")", builder);
    }

    public final int bottom() {
        return getBottom();
    }

    /** The box's top edge. */
    public final int top() {
        return this.y;
    }

    /** How far the point lies from the box's edges; 0 inside. */
    public final double distanceToPoint(double px, double py) {
        return edgeDistanceTo(px, py);
    }
}
