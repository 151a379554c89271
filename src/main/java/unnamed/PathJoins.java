package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

/** Closes the current subpath of an inlined icon and starts the next with a line. */
public final class PathJoins {
    private PathJoins() {
    }

    public static void closeMoveLine(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.close();
        builder.moveTo(x1, y1);
        builder.lineTo(x2, y2);
    }
}
