package unnamed;

/** Path openings UiUtils's inlined icons share. */
public final class PathStarts {
    private PathStarts() {
    }

    /** A new path that starts at (x, y). */
    public static VectorPathBuilder startAt(float x, float y) {
        VectorPathBuilder path = new VectorPathBuilder((byte) 3);
        path.moveTo(x, y);
        return path;
    }

    /** A new path that starts at (x, y) with a line on to (x2, y2). */
    public static PathSpec startAt(float x, float y, float x2, float y2) {
        PathSpec path = new PathSpec((byte) 3);
        path.moveTo(x, y);
        path.lineTo(x2, y2);
        return path;
    }

    /** A move to (x, y), then dx across and dy down. */
    public static void moveAndStep(VectorPathBuilder path, float x, float y, float dx, float dy) {
        path.moveTo(x, y);
        path.horizontalLineToRelative(dx);
        path.verticalLineToRelative(dy);
    }
}
