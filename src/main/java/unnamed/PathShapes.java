package unnamed;

/** Path steps UiUtils's inlined icons share. */
public final class PathShapes {
    private PathShapes() {
    }

    /** A new path from (x1, y1) with a line to (x2, y2). */
    public static VectorPathBuilder startPath(float x1, float y1, float x2, float y2) {
        VectorPathBuilder path = PathStarts.startAt(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    /** A line to (x, y), then dx across and dy down, closed. */
    public static void addEllipse(VectorPathBuilder path, float x, float y, float dx, float dy) {
        path.lineTo(x, y);
        path.horizontalLineToRelative(dx);
        path.verticalLineToRelative(dy);
        path.close();
    }
}
