package unnamed;

/**
 * Runs of path commands that the inlined icon builders share, each named by the commands it adds
 * to a VectorPathBuilder.
 */
public final class PathHelpers {
    private PathHelpers() {
    }

    /** L x1,y1 L x2,y2 Z. */
    public static void lineToLineToClose(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }

    /** M x,y h dx v dy. */
    public static void moveToLineRelative(VectorPathBuilder path, float x, float y, float dx, float dy) {
        path.moveTo(x, y);
        path.horizontalLineToRelative(dx);
        path.verticalLineToRelative(dy);
    }

    /** L x,y v dy Z. */
    public static void lineToVerticalClose(VectorPathBuilder path, float x, float y, float dy) {
        path.lineTo(x, y);
        path.verticalLineToRelative(dy);
        path.close();
    }
}
