package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** The shapes the pager's pages are drawn with. */
public final class AppShapes {
    /** A page's background fills its whole rectangle (Modifier.background's default shape). */
    public static final Shape pageShape = RectangleShapeKt.getRectangleShape();

    private AppShapes() {
    }
}
