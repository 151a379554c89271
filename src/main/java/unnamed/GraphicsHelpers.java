package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

/** Starts an icon path at a point (Compose's PathBuilder). */
public final class GraphicsHelpers {
    private GraphicsHelpers() {
    }

    public static PathBuilder pathStartingAt(float x, float y) {
        return new PathBuilder().moveTo(x, y);
    }
}
