package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** compose-ui's RectangleShape under the name backgrounds are drawn with (ErrorMessageContent2's preview box). */
public final class CommonShapes {
    public static final Shape defaultShape = RectangleShapeKt.getRectangleShape();

    private CommonShapes() {
    }
}
