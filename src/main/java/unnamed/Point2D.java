/*
 * Immutable pair of float coordinates with bitwise equality and a static distance between two
 * points.
 */
package unnamed;

public class Point2D {
    public final float x;
    public final float y;

    public Point2D(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    public static float distance(Point2D point2D, Point2D point2D2) {
        return SharedHelpers.distance(point2D.x, point2D.y, point2D2.x, point2D2.y);
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or non-Point2D argument is simply unequal.
        if (obj instanceof Point2D) {
            Point2D point2D = (Point2D) obj;
            // Raw float bits are compared, so NaN equals NaN while 0.0 and -0.0 differ, which
            // keeps equals consistent with hashCode.
            return Float.floatToIntBits(this.x) == Float.floatToIntBits(point2D.x) && Float.floatToIntBits(this.y) == Float.floatToIntBits(point2D.y);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    @Override
    public final String toString() {
        return "(" + this.x + "," + this.y + ")";
    }
}
