/*
 * Holds an id, an index array and two points whose x values are the start and end colors and whose
 * shared y is horizontal, all as floats. Equality and hash use only the id.
 */
package unnamed;

public final class ColorGradient {

    public final int[] indices;
    public final Point2D[] stops;
    public final int id;

    public ColorGradient(int id, int[] indices, int startColor, int endColor, int horizontal) {
        float height = (float) horizontal;
        this.id = id;
        this.indices = indices;
        Point2D[] stops = new Point2D[2];
        stops[0] = new Point2D((float) startColor, height);
        stops[1] = new Point2D((float) endColor, height);
        this.stops = stops;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ColorGradient)) {
            return false;
        }

        return this.id == ((ColorGradient) obj).id;
    }

    public final int hashCode() {
        return this.id;
    }
}
