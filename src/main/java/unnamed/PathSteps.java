package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

/** Runs of path steps that the inlined icons share, on Compose's PathBuilder. */
public final class PathSteps {
    private PathSteps() {
    }

    public static PathBuilder startWithLine(float x1, float y1, float x2, float y2) {
        PathBuilder builder = PathShortcuts.startAt(x1, y1);
        builder.lineTo(x2, y2);
        return builder;
    }

    /** A line to (x, y), then dx across and dy down, closed. */
    public static void lineAndCloseBox(PathBuilder builder, float x, float y, float dx, float dy) {
        builder.lineTo(x, y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.close();
    }

    /** A line to (x1, y1), the subpath closed, then a move to (x2, y2). */
    public static void closeAndMoveTo(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.close();
        path.moveTo(x2, y2);
    }
}
